#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) before the compilers run. Links every
# .kt/.java file under src/main/java that left-out.txt does not name (as a file or as a folder)
# into target/sources/<same path>, the source root that kotlinc and javac compile; a compiler
# error at target/sources/X names the file src/main/java/X.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/sources
rm -rf "$out"
mkdir -p "$out"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) |
awk -v list=left-out.txt '
  BEGIN { while ((getline l < list) > 0) { sub(/#.*/, "", l); gsub(/^[ \t]+|[ \t\/]+$/, "", l); if (l != "") out[l] = 1 } }
  { p = $0; keep = 1
    while (p != "") { if (p in out) { keep = 0; break } if (!sub(/\/[^\/]*$/, "", p)) break }
    if (keep) print }' |
while read -r f; do
  mkdir -p "$out/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$out/$f"
done
echo "select-sources: $(find "$out" -type l | wc -l) files in the build"

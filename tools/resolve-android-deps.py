#!/usr/bin/env python3
"""One-off helper (not part of the build): Gradle-like resolution of androidx/Google
dependencies, because Maven cannot resolve them transitively (their POMs name AAR
dependencies without <type>aar</type> and use exact ranges like [2.6.1]).
Usage: resolve-android-deps.py $(cat tools/android-deps-roots.txt)
  -> prints <dependency> lines for pom.xml: every AAR with type aar and all its own dependencies
     excluded, every plain jar as is. Highest requested version wins (as in Gradle); stub
     artifacts of Kotlin-multiplatform libraries (X when X-android or X-jvm exists) are left out.
POMs are fetched with `mvn dependency:get` (ordinary Maven client)."""
import os, re, subprocess, sys, tempfile

M2 = os.path.expanduser('~/.m2/repository')
RECURSE = ('androidx.', 'com.google.android.', 'com.google.errorprone', 'org.jspecify')

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve', '-DexcludeTransitive=true'],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def vkey(v):
    parts = re.split(r'[.-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', p.lower()), -1)
            n = re.sub(r'\D', '', p)
            out.append((0, q, int(n) if n else 0))
    out.append((1, 0, ''))
    return out

def parse(g, a, v):
    t = open(pom_path(g, a, v)).read()
    t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
    t = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', t, flags=re.S)
    pk = re.search(r'<packaging>(.*?)</packaging>', t)
    pk = pk.group(1) if pk else 'jar'
    deps = []
    for m in re.finditer(r'<dependency>(.*?)</dependency>', t, re.S):
        d = m.group(1)
        f = lambda k: (re.search(f'<{k}>(.*?)</{k}>', d) or [None, ''])[1].strip()
        if f('scope') in ('test', 'provided', 'system') or f('optional') == 'true': continue
        ver = f('version').strip('[]').split(',')[0]
        ver = ver.replace('${project.version}', v)
        deps.append((f('groupId').replace('${project.groupId}', g), f('artifactId'), ver))
    return pk, deps

def main(roots):
    roots = [tuple(r.split(':')[:3]) for r in roots]
    while True:
        sel = {}
        for g, a, v in roots: sel[(g, a)] = v
        changed = True
        while changed:
            changed = False
            todo = [(g, a, v) for (g, a), v in sel.items()]
            fetch(todo)
            for g, a, v in todo:
                if not os.path.exists(pom_path(g, a, v)): continue
                pk, deps = parse(g, a, v)
                if not g.startswith(RECURSE) and pk != 'aar': continue
                for dg, da, dv in deps:
                    if not dv: continue
                    cur = sel.get((dg, da))
                    if cur is None or vkey(dv) > vkey(cur):
                        sel[(dg, da)] = dv; changed = True
        break
    names = {(g, a) for g, a in sel}
    for (g, a), v in sorted(sel.items()):
        if (g, a + '-android') in names or (g, a + '-jvm') in names: continue   # KMP stubs
        if (g, a) in {('androidx.collection', 'collection-ktx')}: continue      # merged into collection in 1.4
        if g == 'org.jetbrains.kotlin' and a.startswith('kotlin-stdlib'): continue  # pom.xml names it
        if not os.path.exists(pom_path(g, a, v)):
            print(f'<!-- MISSING {g}:{a}:{v} -->'); continue
        pk, _ = parse(g, a, v)
        if pk == 'pom': continue
        if pk == 'aar':
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>'
                  '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
        else:
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')

main(sys.argv[1:])

/*
 * Maps each node kind to two marker characters, one for inner nodes and one for leaf nodes, and
 * turns a marker character back into its kind.
 */
package text.encoding;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

/**
 * Represents the different type of Nodes that encoding and decoding supports.
 */
@Beta
@GwtCompatible
public enum NodeType {
  PRIVATE(':', ','),
  REGISTRY('!', '?');

  NodeType(char innerNodeCode, char leafNodeCode) {
    this.innerNodeCode = innerNodeCode;
    this.leafNodeCode = leafNodeCode;
  }

  /**
   * Matches either code: ':' or ',' gives PRIVATE, '!' or '?' gives REGISTRY; any other character
   * throws IllegalArgumentException.
   */
  public static NodeType fromCode(char code) {
    for (NodeType type : NodeType.values()) {
      if (type.getInnerNodeCode() == code || type.getLeafNodeCode() == code) {
        return type;
      }
    }

    throw new IllegalArgumentException("No enum corresponding to given code: " + code);
  }

  /**
   * Builds a new array on each call, so callers may modify it.
   */
  public static NodeType[] allTypes() {
    return new NodeType[] {PRIVATE, REGISTRY};
  }

  public char getInnerNodeCode() {
    return innerNodeCode;
  }

  public char getLeafNodeCode() {
    return leafNodeCode;
  }

  public final char innerNodeCode;
  public final char leafNodeCode;
}

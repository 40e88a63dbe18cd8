package text.encoding;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Joiner;
import com.google.common.collect.Queues;
import com.google.common.collect.d3_2;

import java.util.Deque;

/**
 * Utility to decode a (String, {@link NodeType}) map from an encoded string.
 */
@GwtCompatible
public final class NodeDecoder {

  /**
   * Joins the encoded parts and decodes them as one string.
   *
   * @param parts encoded strings
   * @return map from name to {@link NodeType}
   */
  public static d3_2<String, NodeType> decodeChunks(CharSequence... parts) {
    return decode(joiner.join(parts));
  }

  @VisibleForTesting
  public static d3_2<String, NodeType> decode(String input) {
    d3_2.b_2<String, NodeType> map = d3_2.b();
    int length = input.length();
    for (int pos = 0; pos < length; ) {
      pos += parseNode(Queues.d(), input, pos, map);
    }
    return map.d();
  }

  public static int parseNode(
      Deque<CharSequence> prefixChunks,
      CharSequence input,
      int start,
      d3_2.b_2<String, NodeType> map) {
    int pos = start;
    int length = input.length();
    char dataOp = '\0';
    while (pos < length) {
      dataOp = input.charAt(pos);
      if (dataOp == '&'
          || dataOp == '?'
          || dataOp == '!'
          || dataOp == ':'
          || dataOp == ',') {
        break;
      }
      pos++;
    }
    CharSequence last = reverse2(input.subSequence(start, pos));
    prefixChunks.push(last);

    if (dataOp == '!'
        || dataOp == '?'
        || dataOp == ':'
        || dataOp == ',') {
      String domainName = joiner.join(prefixChunks);
      if (domainName.length() > 0) {
        map.i(domainName, NodeType.fromCode(dataOp));
      }
    }
    pos++;

    // if node is a leaf then it has no inner node ops, so we can return
    if (dataOp == '?' || dataOp == ',') {
      prefixChunks.pop();
      return pos - start;
    }

    // Recursively parse the child nodes until a leaf code closes this node
    while (pos < length) {
      pos += parseNode(prefixChunks, input, pos, map);
      if (input.charAt(pos) == '?'
          || input.charAt(pos) == ',') {
        pos++;
        break;
      }
    }
    prefixChunks.pop();
    return pos - start;
  }

  public static CharSequence reverse2(CharSequence string) {
    return new StringBuilder(string).reverse();
  }

  public static final Joiner joiner = Joiner.on("");
}

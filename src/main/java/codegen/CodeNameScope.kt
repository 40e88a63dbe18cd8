package codegen

import app.codegen.CodeWriter
import com.google.common.annotations.VisibleForTesting
import rt.n_2

class CodeNameScope(val writer: CodeWriter){
  private var cachedBuilder: n_2.b_2? = null
  private var prefixCounts: MutableMap<String, Int> = mutableMapOf()

  val builder: n_2.b_2
    get() {
      if (cachedBuilder == null) {
        cachedBuilder = n_2.f()
      }
      return cachedBuilder!!
    }

  /**
   * The copy continues from the current counts, so its names never repeat earlier ones, but it
   * starts without a builder.
   */
  fun copy(): CodeNameScope {
    return CodeNameScope(writer).also {
      it.prefixCounts.putAll(prefixCounts)
    }
  }

  fun newTmpName(): String = nextName(TMP_PREFIX)

  /**
   * Name this value in the current scope. Duplicate names will be suffixed with under score.
   */
  fun nextName(prefix: String): String {
    require(prefix.startsWith("_")) {
      "tmp variable prefixes should start with ${TMP_PREFIX[0]}"
    }
    require(!prefix.startsWith(RESERVED_PREFIX)) { "cannot use $RESERVED_PREFIX for tmp variables" }
    
    // Counts are kept per exact prefix. The first call returns the prefix itself, then "_1", "_2"
    // are appended, e.g. "_tmp", "_tmp_1".
    val count = prefixCounts[prefix] ?: 0
    val name = format(prefix, count)
    prefixCounts[prefix] = count +1
    return name
  }
  
  fun build(): n_2{
    return builder.l()
  }

  companion object {
    const val TMP_PREFIX = "_tmp"
    const val RESERVED_PREFIX = "__"

    @VisibleForTesting
    fun nameAt(index: Int): String{
      return format(TMP_PREFIX, index)
    }
    
    fun format(prefix: String, index: Int): String{
      return "$prefix${if (index == 0) "" else "_$index"}"
    }
  }
}

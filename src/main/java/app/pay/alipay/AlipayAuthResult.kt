/*
 * Every field is computed once at construction and is never null. A null map or a missing key
 * gives an empty string, and so does a missing key inside result.
 */
package app.pay.alipay

/**
 * 支付宝授权结果：AuthTask.authV2 返回的 resultStatus、result、memo，result 为
 * "key=value&key=value" 形式，取出其中的 result_code、auth_code、alipay_open_id 和 user_id。
 * removeBrackets 为 true 时去掉值两端的引号和花括号。
 */
class AlipayAuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String = rawResult?.get("resultStatus").orEmpty()
    val memo: String = rawResult?.get("memo").orEmpty()
    val result: String = rawResult?.get("result").orEmpty()

    /**
     * Pieces without '=' are dropped, and each piece splits at its first '=', so a value may
     * contain more '='. On duplicate keys the last one wins. For example, a=1&b&c="{x}" maps a to
     * 1 and c to "{x}", or to x when removeBrackets is true.
     */
    private val fields: Map<String, String> = result.split('&')
        .filter { it.contains('=') }
        .associate { pair ->
            val value = pair.substringAfter('=')
            pair.substringBefore('=') to if (removeBrackets) value.trim('"', '{', '}') else value
        }

    val resultCode: String = fields["result_code"].orEmpty()
    val authCode: String = fields["auth_code"].orEmpty()
    val alipayOpenId: String = fields["alipay_open_id"].orEmpty()
    val userId: String = fields["user_id"].orEmpty()
}

package app.codes

/**
 * String codes one through ten, each equal to its name's suffix.
 */
object TypeCodes {
    const val code1="1"
    const val code2="2"
    const val code3="3"
    const val code4="4"
    const val code5="5"
    const val code6="6"
    const val code7="7"
    const val code8="8"
    const val code9="9"
    const val code10="10"
}

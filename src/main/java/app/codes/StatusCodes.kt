package app.codes

/**
 * Values are string codes, not integers, so compare with string equality; each name's suffix
 * equals its value.
 */
object StatusCodes {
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
    const val code11="11"
    const val code12="12"
    const val code13="13"
    const val code14="14"
    const val code15="15"
    const val code16="16"
    const val code17="17"
    const val code18="18"
    const val code19="19"
    const val code20="20"
    const val code21="21"
    const val code22="22"
    const val code23="23"
    const val code24="24"
    const val code25="25"
    const val code26="26"
    const val code27="27"
    const val code28="28"
    const val code29="29"
    const val code30="30"
    const val code31="31"
}

package app.ui.dimens

import app.density.dp

// 62dp converted to pixels once at load time
val defaultSize: Int = 62.dp().toInt()

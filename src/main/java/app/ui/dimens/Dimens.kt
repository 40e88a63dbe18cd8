package app.ui.dimens

import app.density.dp2pxs

// 62dp converted to pixels once at load time
val defaultSize: Int = 62.dp2pxs.toInt()

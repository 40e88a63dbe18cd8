/*
 * Shows the user's trips in three pages, running, options and finished, under one shared balance
 * line. The balance is state held inside setContent. Every page gets onBalanceChange, so whichever
 * page reports last sets the line. The tab row and the HorizontalPager share pagerState: a tab tap
 * scrolls the pager, and currentPage picks the highlighted tab. The options page's callback
 * refreshes the running page's DefaultPresenter.
 */
package com.gardevik.tourists.ui.clues.mine

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.clues.mine.DefaultPresenter
import app.clues.mine.MyFinishedCluesList
import app.clues.mine.MyRunningCluesList
import app.clues.mine.MyRunningOptionsCluesList
import app.ui.TitleBar
import com.gardevik.base.config.BaseActivity
import kotlinx.coroutines.launch

/**
 * 我的带看：跟进中、备选、已完成三页，上方是账户余额。每页的弹窗（关单、抢单）由页面自己画。
 */
class MyCluesActivity : BaseActivity() {

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Empty until a page reports a balance, so the line first shows no amount.
            var balance by remember { mutableStateOf("") }
            val onBalanceChange: (String) -> Unit = { balance = it }
            // The page count of 3 must match the three titles and the three branches of the page
            // switch.
            val pagerState = rememberPagerState { 3 }
            val scope = rememberCoroutineScope()
            // The list states are hoisted out of the pages, so each page's scroll position
            // survives the pager disposing it off screen.
            val runningState = rememberLazyListState()
            val optionsState = rememberLazyListState()
            val finishedState = rememberLazyListState()
            // The running page's view model; the activity is its owner, so this is the page's own.
            val running: DefaultPresenter = viewModel()
            Column(Modifier.background(Color(0xfff6f6f6)).fillMaxSize()) {
                // Back goes through the dispatcher, so any registered back callbacks run first.
                TitleBar(title = "我的带看", onBack = { onBackPressedDispatcher.onBackPressed() })
                Text(
                    "账户余额：${balance}元",
                    Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp, vertical = 10.dp),
                    color = Color(0xff333333),
                    fontSize = 14.sp
                )
                Row(Modifier.background(Color.White).fillMaxWidth()) {
                    listOf("跟进中", "备选", "已完成").forEachIndexed { index, title ->
                        val selected = pagerState.currentPage == index
                        Text(
                            title,
                            Modifier
                                .weight(1f)
                                .clickable { scope.launch { pagerState.scrollToPage(index) } }
                                .padding(vertical = 12.dp),
                            color = if (selected) Color(0xffff3333) else Color(0xff666666),
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // page is the index being composed; 0 and 1 have their own lists and anything else
                // falls to the finished list.
                HorizontalPager(pagerState, Modifier.padding(top = 8.dp).fillMaxSize()) { page ->
                    when (page) {
                        0 -> MyRunningCluesList(runningState, onBalanceChange)
                        // After an option is cancelled the running trips are loaded again.
                        1 -> MyRunningOptionsCluesList(optionsState, onBalanceChange) { running.refresh() }
                        else -> MyFinishedCluesList(finishedState, onBalanceChange)
                    }
                }
            }
        }
    }
}

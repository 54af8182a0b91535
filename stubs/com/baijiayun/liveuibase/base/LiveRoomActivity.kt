/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): the
 * live room screen. It enters the room given in its intent (LiveSDK.enterRoom, environment prefix, user,
 * room id, sign), plays the room's mixed stream into its video view (and shows the speakers' videos while
 * the user is in the RTC room), and drives the room's parts: the
 * router (from the router providers) and the LiveRoomViewModel subscribed to the room's events, the
 * BrowserWindow for a published web page, the custom web page dialog, the answer ranking (RankingAdapter
 * with SelectAllView), the marquee, the screen-share listener and the error pad. start() opens it. */
package com.baijiayun.liveuibase.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.blive.player.BLiveView
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.launch.LPLaunchListener
import com.baijiayun.livecore.models.LPAnswerRankModel
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.livecore.models.LPWebPageInfoModel
import com.baijiayun.livecore.models.launch.LPEnterRoomNative
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.toolbox.answerer.ranking.RankingAdapter
import com.baijiayun.liveuibase.toolbox.answerer.ranking.SelectAllView
import com.baijiayun.liveuibase.toolbox.browser.BrowserWindow
import com.baijiayun.liveuibase.toolbox.custom_webpage.CustomWebPageDialogFragment
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class LiveRoomActivity : AppCompatActivity(), RouterListener {

    companion object {
        private const val EXTRA_ROOM_ID = "room_id"
        private const val EXTRA_SIGN = "sign"
        private const val EXTRA_USER_NAME = "user_name"
        private const val EXTRA_USER_AVATAR = "user_avatar"
        private const val EXTRA_USER_NUMBER = "user_number"
        private const val EXTRA_USER_TYPE = "user_type"
        private const val EXTRA_ENVIRONMENT_PREFIX = "environment_prefix"

        /** 打开房间界面进入 signEnterRoomModel 给出的房间（环境前缀取 LiveSDK.customEnvironmentPrefix） */
        @JvmStatic
        fun start(context: Context, signEnterRoomModel: LPSignEnterRoomModel, activityClass: Class<out LiveRoomActivity>) {
            val intent = Intent(context, activityClass)
                    .putExtra(EXTRA_ROOM_ID, signEnterRoomModel.roomId)
                    .putExtra(EXTRA_SIGN, signEnterRoomModel.sign)
                    .putExtra(EXTRA_USER_NAME, signEnterRoomModel.user.name)
                    .putExtra(EXTRA_USER_AVATAR, signEnterRoomModel.user.avatar)
                    .putExtra(EXTRA_USER_NUMBER, signEnterRoomModel.user.number)
                    .putExtra(EXTRA_USER_TYPE, signEnterRoomModel.user.type.name)
                    .putExtra(EXTRA_ENVIRONMENT_PREFIX, LiveSDK.customEnvironmentPrefix)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var routerViewModel: RouterViewModel
        private set
    lateinit var liveRoomViewModel: LiveRoomViewModel
        private set
    var isVideoOnBeforeScreenShare = false
    var screenShareHelper: ScreenShareHelper? = null
        private set
    private lateinit var room: LiveRoom
    protected lateinit var windowContainer: FrameLayout
    private var browserWindow: BrowserWindow? = null
    private var customWebPageDialog: CustomWebPageDialogFragment? = null
    private var rankingAdapter: RankingAdapter? = null
    private val disposables = CompositeDisposable()
    private val scope = MainScope()
    private var marqueeJob: Job? = null

    protected open fun getLayoutId(): Int = R.layout.bjy_base_activity_live_room

    override fun getLiveRoom(): LiveRoom = room

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        windowContainer = findViewById(R.id.live_room_window_container)
        val user = LPUserModel(intent.getStringExtra(EXTRA_USER_NAME), intent.getStringExtra(EXTRA_USER_AVATAR),
                LPConstants.LPUserType.valueOf(intent.getStringExtra(EXTRA_USER_TYPE) ?: LPConstants.LPUserType.Student.name))
        user.number = intent.getStringExtra(EXTRA_USER_NUMBER)
        LiveSDK.customEnvironmentPrefix = intent.getStringExtra(EXTRA_ENVIRONMENT_PREFIX)
        routerViewModel = viewModel("router", EnterRoomRouterViewModelProvider)
        room = LiveSDK.enterRoom(this, LPSignEnterRoomModel(intent.getLongExtra(EXTRA_ROOM_ID, 0), user,
                intent.getStringExtra(EXTRA_SIGN)), object : LPLaunchListener {
            override fun onLaunchSuccess(liveRoom: LiveRoom) {
                onRoomEntered()
            }

            override fun onLaunchError(code: Int, message: String?) {
                showError(message)
            }
        })
        room.setMixStreamView(findViewById<BLiveView>(R.id.live_room_teacher_video))
        room.setSpeakerContainer(findViewById(R.id.live_room_speakers))
        routerViewModel.liveRoom = room
        screenShareHelper = ScreenShareHelper(RouterScreenShareListener(routerViewModel, this))
    }

    /** 进入房间后：订阅房间事件并显示房间已有的内容 */
    protected open fun onRoomEntered() {
        liveRoomViewModel = viewModel("liveRoom") { LiveRoomViewModel(routerViewModel) }
        liveRoomViewModel.subscribe()
        observeRouter()
        showWebPage(room.toolBoxVM.webPageInfo)
        disposables.add(room.toolBoxVM.observableOfWebPageInfo.observeOn(AndroidSchedulers.mainThread())
                .subscribe { showWebPage(it) })
        disposables.add(room.observe<LPAnswerRankModel>(LiveRoom.EVENT_ANSWER_RANK).observeOn(AndroidSchedulers.mainThread())
                .subscribe { showRanking(it) })
        disposables.add(room.observe<Boolean>(LiveRoom.EVENT_CLASS_SWITCH).observeOn(AndroidSchedulers.mainThread())
                .subscribe { switchClass() })
        disposables.add(room.observableOfError.observeOn(AndroidSchedulers.mainThread())
                .subscribe { showError(it.message) })
        room.horseLamp?.let { showMarqueeRoll(it) }
    }

    private fun observeRouter() {
        routerViewModel.actionShowWebpage.observe(this, Observer { pageUrl ->
            customWebPageDialog?.dismissAllowingStateLoss()
            customWebPageDialog = CustomWebPageDialogFragmentProvider.invoke().apply {
                setUrl(pageUrl)
                show(supportFragmentManager, "custom_webpage")
            }
        })
        routerViewModel.actionCloseWebpage.observe(this, Observer {
            customWebPageDialog?.dismissAllowingStateLoss()
            customWebPageDialog = null
        })
    }

    /** 换班：清掉原来的 view model（其订阅随之结束），换新的 router 与房间 view model 重新订阅 */
    private fun switchClass() {
        viewModelStore.clear()
        routerViewModel = viewModel("router", ShowClassSwitchRouterViewModelProvider)
        routerViewModel.liveRoom = room
        screenShareHelper = ScreenShareHelper(RouterScreenShareListener(routerViewModel, this))
        liveRoomViewModel = viewModel("liveRoom") { LiveRoomViewModel(routerViewModel) }
        liveRoomViewModel.subscribe()
        observeRouter()
    }

    private fun showWebPage(webPageInfo: LPWebPageInfoModel?) {
        if (webPageInfo == null || webPageInfo.actionType != 0) return
        if (webPageInfo.isOpenStatus && browserWindow == null) {
            browserWindow = BrowserWindow(this).also {
                windowContainer.addView(it.view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        } else if (!webPageInfo.isOpenStatus && !room.isTeacherOrAssistant) {
            browserWindow?.onDestroy()
            browserWindow = null
        }
    }

    private fun showRanking(model: LPAnswerRankModel) {
        val panel = findViewById<View>(R.id.live_room_ranking_panel)
        val selectAllView = findViewById<SelectAllView>(R.id.live_room_ranking_select_all)
        val adapter = rankingAdapter ?: RankingAdapter(this, emptyList(), LPResRoomGroupInfoModel.GroupItem(0), null,
                object : RankingAdapter.SelectedListener {
                    override fun selected(selectedStatus: Int) {
                        selectAllView.setSelectStatus(if (selectedStatus < 0) 0 else selectedStatus)
                    }
                }).also { adapter ->
            rankingAdapter = adapter
            findViewById<RecyclerView>(R.id.live_room_ranking_list).apply {
                layoutManager = LinearLayoutManager(this@LiveRoomActivity)
                this.adapter = adapter
            }
            selectAllView.setOnClickListener {
                val status = if (selectAllView.getSelectedStatus() == 2) 0 else 2
                adapter.selectAll(status)
                selectAllView.setSelectStatus(status)
            }
            findViewById<View>(R.id.live_room_ranking_close).setOnClickListener { panel.visibility = View.GONE }
        }
        adapter.setRankList(model.list)
        selectAllView.setSelectStatus(0)
        panel.visibility = View.VISIBLE
    }

    /** 跑马灯：在房间画面的随机高度显示一次，displayRollDuration 秒后换位置再显示 */
    fun showMarqueeRoll(horseLamp: LPEnterRoomNative.LPHorseLamp) {
        val marquee = findViewById<TextView>(R.id.live_room_marquee)
        marquee.text = horseLamp.value
        marquee.visibility = View.VISIBLE
        marquee.translationY = (Math.random() * (windowContainer.height - marquee.height).coerceAtLeast(0)).toFloat()
        marqueeJob?.cancel()
        marqueeJob = scope.launch { showMarqueeRollAfterDelay(this@LiveRoomActivity, true to horseLamp) }
    }

    protected fun showError(message: String?) {
        val errorPad = ErrorPadFragmentProvider.invoke()
        errorPad.setMessage(message)
        findViewById<View>(R.id.live_room_error_container).visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(R.id.live_room_error_container, errorPad).commitAllowingStateLoss()
    }

    /** 屏幕共享中返回时先确认是否停止共享 */
    override fun onBackPressed() {
        val helper = screenShareHelper
        if (helper != null && helper.isSharing) helper.requestStop() else super.onBackPressed()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> viewModel(key: String, provider: () -> T): T =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = provider() as VM
            }).get(key, ViewModel::class.java) as T

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        disposables.dispose()
        browserWindow?.onDestroy()
        room.quitRoom()
    }
}

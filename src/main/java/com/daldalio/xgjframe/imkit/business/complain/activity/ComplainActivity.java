/*
 * Builds a complaint form for a chat session: a tips link in the toolbar, a single-choice list of
 * five reasons and an editable grid of up to four pictures, with every choice forwarded to
 * ComplainViewModel. initView reads the session id and type and sets up the views, then initData
 * hands the session to the view model and fills the reason list. Adding pictures goes through
 * choosePics, which asks for camera and storage permissions when needed and opens the Matisse
 * picker; onActivityResult adds the returned paths to the grid. After any add or delete, the whole
 * current picture list is sent to the view model.
 */
package com.daldalio.xgjframe.imkit.business.complain.activity;

import android.Manifest.permission;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.base.rxpermission.RxPermissions;
import com.daldalio.xgjframe.databinding.ActivityComplainBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.imkit.business.complain.adapter.ComplainOptionAdapter;
import com.daldalio.xgjframe.imkit.business.complain.entity.ComplainOption;
import com.daldalio.xgjframe.imkit.business.complain.viewmodel.ComplainViewModel;
import com.daldalio.xgjframe.provider.FileProviderHelper;
import com.daldalio.xgjframe.util.AlterDialogUtil;
import com.daldalio.xgjframe.util.matisse.MyGlideEngine;
import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.xgjframe.view.ninegridview.GlideImageLoader;
import com.daldalio.xgjframe.view.ninegridview.NineGirdImageContainer;
import com.daldalio.xgjframe.view.ninegridview.NineGridBean;
import com.daldalio.xgjframe.view.ninegridview.NineGridView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ComplainActivity extends XgjMvvmActivity<ActivityComplainBinding, ComplainViewModel> implements ComplainOptionAdapter.OnSelectListener, NineGridView.onItemClickListener {

    /**
     * Ties the Matisse request in showSelector to the branch in onActivityResult that reads its
     * paths.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 17;

    private List<ComplainOption> options;
    private ComplainOptionAdapter optionAdapter;
    private int sessionType;
    private String sessionId;
    private NineGridView nineGridView;

    @Override
    public int getBindingVariable() {
        return BR.complainViewModel;
    }

    @Override
    public ComplainViewModel getViewModel() {
        return provideViewModel(ComplainViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    public void initView() {
        setToolbar();
        parseIntent();
        initOptionList();
        initPicsView();
    }

    @Override
    public void initData() {
        // Uses the sessionType and sessionId set by parseIntent, so initView has to run before
        // this.
        mViewModel.init(sessionType, sessionId);
        setOptions();
    }

    private void setToolbar() {
        ComplainActivity activity = this;
        setToolbarState(new ToolbarState.Builder()
                .setTitle(getResources().getString(R.string.complain))
                .setShowMenu(true)
                .setMenuTxt(getResources().getString(R.string.complain_tips))
                .setMenuTxtColor(R.color.color_030303)
                .setOnRightBarClickListener(() -> {
                    // Tapping the right-hand menu text opens the complaint tips screen, with this
                    // activity as the context.
                    ComplainTipsActivity.start(activity);
                })
                .build());
    }

    private void parseIntent() {
        sessionId = getIntent().getStringExtra("EXTRA_KEY_COMPLAIN_SESSION_ID");
        // A missing session type falls back to 0; a missing session id leaves sessionId null.
        sessionType = getIntent().getIntExtra("EXTRA_KEY_COMPLAIN_SESSION_TYPE", 0);
    }

    private void initOptionList() {
        mViewDataBinding.rvOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; setOptions supplies the reasons once initData runs.
        optionAdapter = new ComplainOptionAdapter(mViewDataBinding.rvOptions, R.layout.list_item_complain_option, null);
        optionAdapter.setSelectListener(this);
        mViewDataBinding.rvOptions.setAdapter(optionAdapter);
        // Nested scrolling is turned off so this list does not run its own fling inside the
        // scrolling parent.
        mViewDataBinding.rvOptions.setNestedScrollingEnabled(false);
    }

    private void initPicsView() {
        nineGridView = mViewDataBinding.ngvPics;
        // 图片加载器
        nineGridView.setImageLoader(new GlideImageLoader());
        // 设置列
        nineGridView.setColumnCount(4);
        // 设置为编辑模式
        nineGridView.setIsEditMode(true);
        // 最大数量
        nineGridView.setMaxNum(4);
        // item间距
        nineGridView.setSpaceSize(0);
        // 设置― ― 删除图标父View的宽和高的比例，[0,1]之间
        nineGridView.setRatioOfDeleteIcon(0.2f);
        // 设置― ― item点击事件
        nineGridView.setOnItemClickListener(this);
    }

    /**
     * Each option pairs an id from 0 to 4 with the matching string resource, option_1 to option_5;
     * calling this again replaces the adapter's data with a new list.
     */
    private void setOptions() {
        options = new ArrayList<>();
        options.add(new ComplainOption(0, getString(R.string.complain_option_1)));
        options.add(new ComplainOption(1, getString(R.string.complain_option_2)));
        options.add(new ComplainOption(2, getString(R.string.complain_option_3)));
        options.add(new ComplainOption(3, getString(R.string.complain_option_4)));
        options.add(new ComplainOption(4, getString(R.string.complain_option_5)));
        optionAdapter.setNewData(options);
    }

    @Override
    public void onSelected(ComplainOption option) {
        mViewModel.onSelectChanged(option);
    }

    /**
     * restNum goes straight to maxSelectable, so a value of 3 lets the picker return at most three
     * images.
     */
    @Override
    public void onNineGirdAddMoreClick(int restNum) {
        choosePics(restNum);
    }

    @Override
    public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer container) {
        // Sends the grid's whole remaining list, not just the deleted entry, so the view model
        // always holds the current set.
        mViewModel.onPicSelected(nineGridView.getDataList());
    }

    @Override
    public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result for REQUEST_CODE_PICK_IMAGE is handled; other request codes and
        // cancelled picks go straight to the super call.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) { // 图库选图
                if (data == null) {
                    XgjToast.showToast(this, "获取图片出错");
                    return;
                }
                // Matisse returns file paths, and each path becomes one NineGridBean, so picking
                // two images adds two cells.
                List<String> imgList = Matisse.obtainPathResult(data);
                if (imgList == null) {
                    XgjToast.showToast(this, "获取图片出错");
                    return;
                }
                List<NineGridBean> addList = new ArrayList<>();
                for (String path : imgList) {
                    addList.add(new NineGridBean(path));
                }
                nineGridView.addDataList(addList);
                // Pushes the full grid list after adding, which keeps the view model in step with
                // the grid.
                mViewModel.onPicSelected(nineGridView.getDataList());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void choosePics(int maxCount) {
        // All three permissions must already be granted to open the picker directly; if any one is
        // missing, the explanatory dialog is shown first.
        if (ContextCompat.checkSelfPermission(this, permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showSelector(maxCount);
        } else {
            String appName = AlterDialogUtil.getAppName(this);
            AlterDialogUtil.showAlterDialog(this, "【" + appName + "】将申请获取相机使用权限和文件访问权限,用以访问相册和拍摄照片,是否允许【" + appName + "】申请获取相机使用权限和文件访问权限?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // RxPermissions emits true only when all three requests are granted; on true,
                    // choosePics runs again, so the checks repeat before the picker opens.
                    new RxPermissions(ComplainActivity.this).request(permission.CAMERA, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        choosePics(maxCount);
                                    } else {
                                        XgjToast.showToast(ComplainActivity.this, "请前往设置授权使用相机以及文件读写权限");
                                    }
                                }
                            });
                }
            });
        }
    }

    private void showSelector(int maxCount) {
        // Opens an image-only picker that can also take a photo, saves captures through the app's
        // file provider authority, and delivers the result to onActivityResult under
        // REQUEST_CODE_PICK_IMAGE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                //是否显示拍照
                .capture(true)
                .showSingleMediaType(true)
                //参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同
                .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthorities(this)))
                //最大选择数量
                .maxSelectable(maxCount)
                //主题，一个是浅色主题（Matisse.Zhihu），一个是深色主题（Matisse.Dracula)
                .theme(R.style.Matisse_Dracula)
                //屏幕方向
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                //缩略图的比例
                .thumbnailScale(0.85f)
                //图片加载引擎
                .imageEngine(new MyGlideEngine())
                //显示原图
                .originalEnable(true)
                .imageEdit(true)
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }
}

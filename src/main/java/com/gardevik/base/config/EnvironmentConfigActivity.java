package com.gardevik.base.config;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.dialog.BltInputDialog;
import com.elvalio.baseui.toast.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevik.base.R;
import com.gardevik.base.entity.EnvironmentConfigChild;
import com.gardevik.base.entity.EnvironmentConfigHeader;
import com.gardevik.base.utils.BltStatusBarManager;
import com.gardevik.base.widget.BltToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.EnvSwitcher;
import app.util2.DeviceIds;
import app.util2.ImmersiveUtil;
import app.util2.UserPrefs;

import host.BaseUrlProvider;

public class EnvironmentConfigActivity extends AppCompatActivity {

    public BltToolbar toolbar;
    public RecyclerView recyclerView;
    public EnvironmentConfigAdapter adapter;
    public BaseUrlProvider environmentConfig;

    /**
     * 初始化 RecyclerView 并绑定事件
     */
    public final void setupRecyclerView() {

        // The adapter must be bound before setNewData so the list has a RecyclerView to render
        // into.
        adapter = new EnvironmentConfigAdapter();
        adapter.bindToRecyclerView(recyclerView);

        // Created before buildConfigItems, which reads every initial checked value and label from
        // it.
        environmentConfig = new BaseUrlProvider(this);

        adapter.setNewData(buildConfigItems());

        // One listener serves every clickable child view; onItemChildClick dispatches on the
        // clicked view's id.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
    }

    /**
     * 构建数据
     */
    public final List<MultiItemEntity> buildConfigItems() {

        // The same two-label list is shared by several rows, so any change to it affects all of
        // them.
        List<String> buttons = defaultButtonLabels();

        List<MultiItemEntity> items = new ArrayList<>();

        // Rows are identified by id, not position: headers shift positions, and ids 6 and 7 come
        // after id 5 in a different order.
        EnvironmentConfigHeader thirdHeader = new EnvironmentConfigHeader();
        thirdHeader.setTitle("三方配置服务");
        items.add(thirdHeader);

        EnvironmentConfigChild fusionCloud = new EnvironmentConfigChild();
        fusionCloud.setId(0);
        fusionCloud.setLock(true);
        fusionCloud.setName("融云（修改后重启生效）");
        fusionCloud.setCheckedButton(environmentConfig.getRongCloudEnv());
        fusionCloud.setButtons(buttons);
        items.add(fusionCloud);

        EnvironmentConfigChild zhidi = new EnvironmentConfigChild();
        zhidi.setId(1);
        zhidi.setLock(false);
        zhidi.setName("智齿（修改后重启生效）");
        zhidi.setCheckedButton(environmentConfig.getZhichiEnv());
        zhidi.setButtons(buttons);
        items.add(zhidi);

        EnvironmentConfigChild jusnh = new EnvironmentConfigChild();
        jusnh.setId(2);
        jusnh.setLock(true);
        jusnh.setName("极光推送");
        jusnh.setCheckedButton(environmentConfig.getJPushEnv());
        jusnh.setButtons(buttons);
        items.add(jusnh);

        EnvironmentConfigChild shence = new EnvironmentConfigChild();
        shence.setId(3);
        shence.setLock(true);
        shence.setName("神策");
        shence.setCheckedButton(environmentConfig.getSensorsEnv());
        shence.setButtons(buttons);
        items.add(shence);

        EnvironmentConfigChild smallProgram = new EnvironmentConfigChild();
        smallProgram.setId(4);
        smallProgram.setLock(false);
        smallProgram.setName("微信小程序");
        smallProgram.setButtons(buttons);
        smallProgram.setCheckedButton(environmentConfig.getMiniProgramEnv());
        items.add(smallProgram);

        EnvironmentConfigChild smallProgramEnv = new EnvironmentConfigChild();
        smallProgramEnv.setId(5);
        smallProgramEnv.setLock(false);
        smallProgramEnv.setName("微信小程序环境");
        smallProgramEnv.setCheckedButton(environmentConfig.getMiniProgramType());
        // Three labels make bindButtons show the middle button. Picking the middle button stores
        // 2, the right button stores 1 and the left button stores 0.
        smallProgramEnv.setButtons(Arrays.asList("正式", "体验", "测试"));
        items.add(smallProgramEnv);

        EnvironmentConfigHeader fakeHeader = new EnvironmentConfigHeader();
        fakeHeader.setTitle("伪装配置");
        items.add(fakeHeader);

        // The second setName replaces the first, so the row shows the current fake version.
        EnvironmentConfigChild fakeVersion = new EnvironmentConfigChild();
        fakeVersion.setId(7);
        fakeVersion.setLock(false);
        fakeVersion.setName("版本伪装");
        fakeVersion.setName("当前版本：" + environmentConfig.getFakeVersion());
        // Null buttons hide all three switch buttons; this row reacts only to taps on its
        // container.
        fakeVersion.setButtons(null);
        items.add(fakeVersion);

        EnvironmentConfigHeader domainHeader = new EnvironmentConfigHeader();
        domainHeader.setTitle("域名配置");
        items.add(domainHeader);

        EnvironmentConfigChild baseUrl = new EnvironmentConfigChild();
        baseUrl.setId(6);
        baseUrl.setLock(false);
        baseUrl.setName("baseUrl = " + environmentConfig.getBaseUrl());
        baseUrl.setButtons(null);
        items.add(baseUrl);

        return items;
    }

    /**
     * Index 0 is the left button and index 1 the right button, matching the checked values 0 and
     * 1.
     */
    public final List<String> defaultButtonLabels() {
        return Arrays.asList("正式", "测试");
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity entity = this.adapter.getItem(position);
        if (entity instanceof EnvironmentConfigChild) {
            EnvironmentConfigChild child = (EnvironmentConfigChild) entity;

            boolean lock = child.isLock();
            // A locked row rejects every button tap with a warning; only a container tap passes
            // this check.
            if (lock && view.getId() != R.id.cl_container) {
                ToastUtil.showWarning(child.getName() + "配置无法直接修改");
                return;
            }
        }

        if (view.getId() == R.id.blt_tv_product) {
            // The screen is updated first, then the stored value; both use the same index.
            this.adapter.setCheckedButtonAt(position, 0);
            applyConfigChange(position, 0);
        } else if (view.getId() == R.id.blt_tv_middle) {
            // The middle button stores 2, even though its label is the second entry in the list.
            this.adapter.setCheckedButtonAt(position, 2);
            applyConfigChange(position, 2);
        } else if (view.getId() == R.id.blt_tv_test) {
            this.adapter.setCheckedButtonAt(position, 1);
            applyConfigChange(position, 1);
        } else if (view.getId() == R.id.cl_container) {
            if (entity instanceof EnvironmentConfigChild) {
                EnvironmentConfigChild child = (EnvironmentConfigChild) entity;
                if (child.getId() == 6) {
                    EnvSwitcher.showEnvChooser(this, this::switchBaseUrl);
                } else if (child.getId() == 7) {
                    showVersionDialog();
                }
            }
        } else if (view.getId() == R.id.blt_tv_fast_to_test) {
            // Updates the rows with ids 1, 5 and 4, found by id rather than position, and then the
            // matching stored values. Locked rows are left as they are.
            this.adapter.updateCheckedButton(1, 1);
            this.adapter.updateCheckedButton(5, 1);
            this.adapter.updateCheckedButton(4, 1);
            environmentConfig.setRongCloudEnv(1);
            environmentConfig.setZhichiEnv(1);
            environmentConfig.setMiniProgramType(1);
            environmentConfig.setMiniProgramEnv(1);
        } else if (view.getId() == R.id.blt_tv_fast_to_product) {
            this.adapter.updateCheckedButton(1, 0);
            this.adapter.updateCheckedButton(5, 0);
            this.adapter.updateCheckedButton(4, 0);
            environmentConfig.setRongCloudEnv(0);
            environmentConfig.setZhichiEnv(0);
            environmentConfig.setMiniProgramType(0);
            environmentConfig.setMiniProgramEnv(0);
        }
    }

    /**
     * Only ids 0, 1, 4 and 5 are stored here. Taps on any other row change only what is displayed.
     */
    public final void applyConfigChange(int position, int env) {
        MultiItemEntity entity = adapter.getItem(position);
        if (entity instanceof EnvironmentConfigChild) {
            EnvironmentConfigChild child = (EnvironmentConfigChild) entity;
            switch (child.getId()) {
                case 0:
                    environmentConfig.setRongCloudEnv(env);
                    break;
                case 1:
                    environmentConfig.setZhichiEnv(env);
                    break;
                case 4:
                    environmentConfig.setMiniProgramEnv(env);
                    break;
                case 5:
                    environmentConfig.setMiniProgramType(env);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 切换 BaseUrl 后更新配置与界面
     */
    private void switchBaseUrl(String newBaseUrl) {

        // 切换环境配置
        boolean isTest = !environmentConfig.isProduction();
        // Brings the RongCloud setting in line with the production flag: 1 for test, 0 for
        // production. It is written only when the value differs.
        if (environmentConfig.getRongCloudEnv() != (isTest ? 1 : 0)) {
            environmentConfig.setRongCloudEnv(isTest ? 1 : 0);

            String uid = UserPrefs.getUserId(this);
            // Uses the user id when there is one, otherwise the device id, giving for example
            // "rct_" plus the id.
            String rongCloudToken = TextUtils.isEmpty(uid) ? String.format("rct_%s", DeviceIds.getDeviceId(this)) : String.format("rct_%s", uid);
        }

        // 环境切换后更新界面
        adapter.updateChildName(6, "baseUrl = " + newBaseUrl);
        // The rows with ids 3 and 0 follow the production flag on screen; only RongCloud is also
        // written above.
        adapter.updateCheckedButton(3, environmentConfig.isProduction() ? 0 : 1);
        adapter.updateCheckedButton(0, environmentConfig.isProduction() ? 0 : 1);

    }

    /**
     * 弹窗：输入版本伪装号
     */
    public final void showVersionDialog() {
        BltInputDialog inputDialog = new BltInputDialog();
        inputDialog.setTitleText("请输入伪装的版本号");
        inputDialog.setInputType(InputType.TYPE_CLASS_PHONE);
        inputDialog.setInputText(environmentConfig.getFakeVersion());
        inputDialog.setSelectListener((dialog, which) -> {
            // Only which == 2 reads the input. Any other value just dismisses the dialog.
            if (which == BltInputDialog.ACTION_NATURE) {
                CharSequence input = inputDialog.getInputText();
                if (!TextUtils.isEmpty(input)) {
                    environmentConfig.setFakeVersion(input.toString());
                    adapter.updateChildName(7, "当前版本：" + input);
                } else {
                    // Returning before dismissSafely keeps the dialog open so a value can be
                    // entered again.
                    ToastUtil.showWarning("啥都没有,拒绝");
                    return;
                }
            }
            dialog.dismissSafely();
        });
        // The dialog cannot be cancelled, so it closes only through the listener above.
        inputDialog.setCancelable(false);
        inputDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment_config);
        toolbar = (BltToolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.rv_configs);
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.applyStatusBarPadding(toolbar);
        ImmersiveUtil.setImmersive(this);
        // Must run after findViewById, since it binds the adapter to recyclerView.
        setupRecyclerView();
    }
}

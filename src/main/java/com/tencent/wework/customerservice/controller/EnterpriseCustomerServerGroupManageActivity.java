/*
 * Hosts one EnterpriseCustomerServerGroupManageFragment built from up to three groups (root,
 * parent, grandparent) and a scene number carried in the intent. createIntentWithScene serialises
 * each non-null group into its own extra, and initData parses them back. initView then adds the
 * fragment, created once and cached, into its container. A group whose extra is missing stays null
 * and reaches the fragment as null.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwCustomer.ServiceGroupData;

import unnamed.IdRes6;
import unnamed.Logger3;
import unnamed.ResourceIds13;

@SwipeBackAttribute(32)
public class EnterpriseCustomerServerGroupManageActivity extends SuperActivity {
    private static final String TAG = "EnterpriseCustomerServerGroupManageActivity";
    private SuperFragment mFragment;
    private ServiceGroupData mGrandParentServerGroupData;
    private ServiceGroupData mParentServerGroupData;
    /**
     * Scene 1 is the default, the same value createIntent writes and initData falls back to.
     */
    private int mScene = 1;
    private ServiceGroupData mRootServiceGroupData;

    public SuperFragment createFragment() {
        // Reads the fields that initData fills, so a call before initData gives a fragment with
        // null groups and scene 1.
        return new EnterpriseCustomerServerGroupManageFragment(this.mRootServiceGroupData, this.mParentServerGroupData, this.mGrandParentServerGroupData, this.mScene);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        if (getIntent() != null) {
            // The three parses and the scene read share one try, so if the root bytes fail to
            // parse, the parent, grandparent and scene keep their defaults.
            try {
                byte[] byteArrayExtra = getIntent().getByteArrayExtra("intent_extra_service_root_group_data");
                if (!WwUtil.isEmptyBytes(byteArrayExtra)) {
                    this.mRootServiceGroupData = ServiceGroupData.parseFrom(byteArrayExtra);
                }
                byte[] byteArrayExtra2 = getIntent().getByteArrayExtra("intent_extra_service_parent_group_data");
                if (!WwUtil.isEmptyBytes(byteArrayExtra2)) {
                    this.mParentServerGroupData = ServiceGroupData.parseFrom(byteArrayExtra2);
                }
                byte[] byteArrayExtra3 = getIntent().getByteArrayExtra("intent_extra_service_grand_parent_group_data");
                if (!WwUtil.isEmptyBytes(byteArrayExtra3)) {
                    this.mGrandParentServerGroupData = ServiceGroupData.parseFrom(byteArrayExtra3);
                }
                this.mScene = getIntent().getIntExtra("INTENT_EXTRA_SERVICE_SCENE", 1);
            } catch (Exception e) {
                Logger3.error(TAG, "initData Exception. ", e);
            }
        }
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(ResourceIds13.resourceIdQ3);
        return super.initLayout(layoutInflater);
    }

    @Override
    public void initView() {
        super.initView();
        // getOrCreateFragment returns the cached fragment when one exists, so the same instance is
        // added again.
        addFragment(getOrCreateFragment(), IdRes6.f7);
    }

    public final SuperFragment getOrCreateFragment() {
        SuperFragment superFragment = this.mFragment;
        if (superFragment != null) {
            return superFragment;
        }
        superFragment = createFragment();
        this.mFragment = superFragment;
        return superFragment;
    }

    /** A group from the bytes of one of these extras; null when they are absent or unreadable. */
    public static ServiceGroupData parseGroupData(byte[] bytes) {
        // Unlike initData, each group here is parsed on its own, so one bad extra does not affect
        // the others.
        if (WwUtil.isEmptyBytes(bytes)) {
            return null;
        }
        try {
            return ServiceGroupData.parseFrom(bytes);
        } catch (Exception e) {
            Logger3.error(TAG, "parseGroupData", e);
            return null;
        }
    }

    public static Intent createIntent(Context context, Class<?> cls, ServiceGroupData serviceGroupData, ServiceGroupData serviceGroupData2, ServiceGroupData serviceGroupData3) {
        // Fixes the scene to 1, matching the default initData uses when the extra is absent.
        return createIntentWithScene(context, cls, serviceGroupData, serviceGroupData2, serviceGroupData3, 1);
    }

    public static Intent createIntentWithScene(Context context, Class<?> cls, ServiceGroupData serviceGroupData, ServiceGroupData serviceGroupData2, ServiceGroupData serviceGroupData3, int i) {
        Intent intent = new Intent(context, EnterpriseCustomerServerGroupManageActivity.class);
        // A non-null cls replaces this activity as the target, and the extras are written the same
        // way.
        if (cls != null) {
            intent.setClass(context, cls);
        }
        // Null groups are left out rather than written empty, and initData then leaves that field
        // null.
        if (serviceGroupData != null) {
            intent.putExtra("intent_extra_service_root_group_data", MessageNano.toByteArray(serviceGroupData));
        }
        if (serviceGroupData2 != null) {
            intent.putExtra("intent_extra_service_parent_group_data", MessageNano.toByteArray(serviceGroupData2));
        }
        if (serviceGroupData3 != null) {
            intent.putExtra("intent_extra_service_grand_parent_group_data", MessageNano.toByteArray(serviceGroupData3));
        }
        // The scene is written in every case, including the default value.
        intent.putExtra("INTENT_EXTRA_SERVICE_SCENE", i);
        return intent;
    }

}

/*
 * Lets the user enter a primary and a secondary server, each as a host and a port, and submit them
 * to WeworkLoginApi. createView inflates the layout once, wires three click targets and fills the
 * inputs from the stored server values through setupInputs. After that, every edit re-runs
 * isInputValid to enable or disable the confirm button. A scanned DomainConfig placed on the
 * fragment by the host activity is applied in onResume and submitted at once. onConfirmClick sends
 * the values and, on success, reports completion to the listener so the activity can close.
 */
package com.tencent.wework.login.controller;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.AlphaTextView;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.wework.login.views.MultiInputView;

import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.LoginDomainUtil;
import unnamed.ResourceIds19;
import unnamed.ServerAddressUtil;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.WeworkLoginApi;

/**
 * Page type 2 of the settings activity. It is its own listener for MultiInputView edits and for
 * focus changes of the two host fields.
 */
public class LoginServerSettingFragment extends LoginSettingFragment implements MultiInputView.InputListener, View.OnFocusChangeListener {
    public BigTitleView titleView;
    public MultiInputView primaryInput;
    public MultiInputView secondaryInput;
    public Button confirmButton;
    public AlphaTextView orgDomainLink;

    @Override
    public int getPageType() {
        // LoginSettingActivity.getFragment maps every type other than 1 to this page. showFragment
        // compares this value with the entry type to choose the animations.
        return 2;
    }

    /**
     * Writes raw text into both inputs, with the ports as strings, and leaves hints, input types
     * and listeners alone. It needs the inputs created in createView, so it must run after the
     * view exists.
     */
    public void setInputInfo(String primaryUpper, String primaryLower, String secondaryUpper, String secondaryLower) {
        primaryInput.setUpperInfo(primaryUpper);
        primaryInput.setLowerInfo(primaryLower);
        secondaryInput.setUpperInfo(secondaryUpper);
        secondaryInput.setLowerInfo(secondaryLower);
    }


    @Override
    public void onUpperInputChanged() {
        // An edit in any half of either input re-checks the whole form, so the button follows the
        // combined state rather than only the changed field.
        setConfirmEnabled(isInputValid());
    }

    @Override
    public void onLowerInputChanged() {
        setConfirmEnabled(isInputValid());
    }

    @Override
    public View createView() {
        View targetView = LayoutInflater.from(getActivity()).inflate(LayoutRes7.fragmentLoginServerSetting, null);

        titleView = targetView.findViewById(IdRes7.bigTitleView);
        primaryInput = targetView.findViewById(IdRes7.serverInput);
        secondaryInput = targetView.findViewById(IdRes7.secondaryServerInput);
        confirmButton = targetView.findViewById(IdRes7.confirmButton);
        orgDomainLink = targetView.findViewById(IdRes7.orgDomainEntry);

        // The scan entry asks the listener for a scan. The result comes back through the activity
        // as a DomainConfig and is applied in onResume.
        targetView.findViewById(IdRes7.scanEntry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrgDomainClick();
            }
        });

        orgDomainLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrgDomainLinkClick();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });

        titleView.setMainTitle(WwUtil.getString(ResourceIds19.serverSettingTitle));

        // Current values are loaded first, so a scanned config applied in onResume overrides them.
        setupInputs(
                WeworkLoginApi.getServerHost(),
                WeworkLoginApi.getServerPort(),
                WeworkLoginApi.getSecondaryHost(),
                WeworkLoginApi.getSecondaryPort()
        );

        return targetView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A config handed over after a scan is consumed once, whether it came before the page was
        // made or while it stayed open. It is cleared before the automatic submit so it is not
        // applied again.
        if (getDomainConfig() != null) {
            setInputInfo(getDomainConfig().serverHost, getDomainConfig().serverPort, getDomainConfig().secondaryHost, getDomainConfig().secondaryPort);
            setDomainConfig(null);
            onConfirmClick();
        }
    }

    /**
     * Returns without any change when checkNetWorkConnected reports no connection. Otherwise it
     * disables the button and shows progress until the callback arrives, which blocks a second tap
     * from sending a second request. The callback restores both before it acts on errorCode.
     */
    public void onConfirmClick() {
        if (!checkNetWorkConnected(true)) {
            return;
        }

        setConfirmEnabled(false);
        WwUtil.hideSoftInput(getActivity());
        showProgress(WwUtil.getString(ResourceIds19.settingProgressTip));
        WeworkLoginApi.setServerDomains(true, getPrimaryUpper(), getPrimaryLowerInt(), getSecondaryUpper(), getSecondaryLowerInt(), new WeworkLoginApi.DomainsCallback() {
            @Override
            public void onDomainsResult(int errorCode, int type, int errType, WwLoginKeys.DomainsInfo domainsInfo) {
                setConfirmEnabled(true);
                dismissProgress();
                switch (errorCode) {
                    // Success reports completion first, which makes the activity set RESULT_OK and
                    // call finish. finish does not stop this method, so the domain type 1 is still
                    // saved afterwards.
                    case 0:
                        onSettingsSaved(LoginServerSettingFragment.this);
                        LoginDomainUtil.saveDomainType(1);
                        return;
                    // Codes 154 and 155 each have their own message; every other non-zero code
                    // gets the generic failure toast.
                    case 154:
                        ToastUtil2.show(ResourceIds19.serverSettingError154);
                        return;
                    case 155:
                        ToastUtil2.show(ResourceIds19.serverSettingError155);
                        return;
                    default:
                        ToastUtil2.show(ResourceIds19.serverSettingFailed);
                }
            }
        });
    }

    public final String getPrimaryUpper() {
        return primaryInput.getUpperInfo();
    }

    /**
     * The port text is converted with StringUtils3.parseIntSafe. isInputValid only accepts a
     * result above zero.
     */
    public final int getPrimaryLowerInt() {
        return StringUtils3.parseIntSafe(primaryInput.getLowerInfo());
    }

    public final String getSecondaryUpper() {
        return secondaryInput.getUpperInfo();
    }

    public final int getSecondaryLowerInt() {
        return StringUtils3.parseIntSafe(secondaryInput.getLowerInfo());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // setupInputs registers this listener only on the two upper edit texts, and this check
        // returns early for any other view.
        if (v != primaryInput.getmUpperEditText() && v != secondaryInput.getmUpperEditText()) {
            return;
        }
        // Formatting runs when a host field loses focus, not while the user types.
        if (!hasFocus) {
            ServerAddressUtil.formatAddress((EditText) v);
        }
    }

    /**
     * A port of zero or below is shown as an empty field so that the port hint appears instead: 0
     * gives "" and 8443 gives "8443". Both inputs get the same setup: URI text for hosts, numbers
     * for ports, and both listeners.
     */
    public final void setupInputs(String servAddr, int servPort, String mbServAddr, int mbServPort) {
        primaryInput.setUpperInfo(servAddr);
        if (servPort > 0) {
            primaryInput.setLowerInfo(String.valueOf(servPort));
        } else {
            primaryInput.setLowerInfo("");
        }
        primaryInput.setUpperHint(WwUtil.getString(ResourceIds19.serverAddressHint));
        primaryInput.setLowerHint(WwUtil.getString(ResourceIds19.portHint));
        primaryInput.setUpperInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        primaryInput.setLowerInputType(InputType.TYPE_CLASS_NUMBER);
        primaryInput.setLowerInputLimit(6);
        primaryInput.setInputListener(this);
        primaryInput.setUpperFoucsChangeListener(this);

        secondaryInput.setUpperInfo(mbServAddr);
        if (mbServPort > 0) {
            secondaryInput.setLowerInfo(String.valueOf(mbServPort));
        } else {
            secondaryInput.setLowerInfo("");
        }
        secondaryInput.setUpperHint(WwUtil.getString(ResourceIds19.secondaryAddressHint));
        secondaryInput.setLowerHint(WwUtil.getString(ResourceIds19.portHint));
        secondaryInput.setUpperInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        secondaryInput.setLowerInputType(InputType.TYPE_CLASS_NUMBER);
        secondaryInput.setLowerInputLimit(6);
        secondaryInput.setInputListener(this);
        secondaryInput.setUpperFoucsChangeListener(this);

        // Sets the button for the loaded values directly instead of waiting for the first edit.
        setConfirmEnabled(isInputValid());
    }

    /**
     * True when at least one server is complete, meaning a non-empty host and a port above zero.
     * Example: an empty primary host plus a secondary host with port 8080 gives true; the same
     * with port 0, or with only a port filled in, gives false.
     */
    public final boolean isInputValid() {
        if (!TextUtils.isEmpty(getPrimaryUpper()) && getPrimaryLowerInt() > 0) {
            return true;
        }

        if (!TextUtils.isEmpty(getSecondaryUpper()) && getSecondaryLowerInt() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Static bridge used by the onConfirmClick callback: it shows the saved toast, then notifies
     * the listener.
     */
    public static void onSettingsSaved(LoginServerSettingFragment obj) {
        obj.finishWithSuccess();
    }

    public final void finishWithSuccess() {
        ToastUtil2.show(ResourceIds19.serverSettingSaved);
        notifyFinished();
    }

    public void onOrgDomainClick() {
        // Does nothing when no listener is set.
        if (listener != null) {
            listener.onScanRequested(2);
        }
    }

    public void onOrgDomainLinkClick() {
        // Switches the host activity to page type 1, which getFragment maps to the org domain
        // page.
        notifySwitchPage(1);
    }

    @Override
    public void onInputDone() {

    }

    public void setConfirmEnabled(boolean enable) {
        confirmButton.setEnabled(enable);
    }

}

/*
 * View binding for the personal_meeting_setting layout, whose root must be a
 * PersonalMeetingSettingView. Both inflate forms end in bind, which casts the root once and stores
 * it under both fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.view.PersonalMeetingSettingView;

/**
 * The layout root is itself the setting view, so rootView and settingView are the same object.
 */
public final class PersonalMeetingSettingBinding implements ViewBinding {
    @NonNull
    public final PersonalMeetingSettingView rootView;

    @NonNull
    public final PersonalMeetingSettingView settingView;

    public PersonalMeetingSettingBinding(@NonNull PersonalMeetingSettingView rootView,
                                         @NonNull PersonalMeetingSettingView settingView) {
        this.rootView = rootView;
        this.settingView = settingView;
    }

    @Override
    @NonNull
    public PersonalMeetingSettingView getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalMeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalMeetingSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view afterwards, so bind always receives
        // the inflated view and never the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.personal_meeting_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalMeetingSettingBinding bind(@NonNull View rootView) {
        // Annotations do not enforce non-null at runtime, so this check gives a named exception
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        PersonalMeetingSettingView settingView = (PersonalMeetingSettingView) rootView;

        return new PersonalMeetingSettingBinding((PersonalMeetingSettingView) rootView, settingView);
    }
}

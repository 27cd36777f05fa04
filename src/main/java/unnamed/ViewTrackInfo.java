/*
 * Base for a tracked action on a view. A subclass supplies the type code, the filter test and the
 * fillExtra fields. buildJsonString puts these together with facts about the view: id and index,
 * description, view type, activity, device id, centre position, list details, properties and tag.
 * It then clears the static ViewUtils.idCounts and viewCache maps so the next build starts empty.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ViewTrackInfo {

    /*
     控件操作类型
     */
    public final int type;

    /*
    当前操作控件
     */
    public View view;
    /**
     * When set, its id is written as "parentId".
     */
    public View parentView;


    public ViewTrackInfo(int type) {
        this.type = type;
    }

    /*
    判断是否符合过滤规则
     */
    public abstract boolean matchesFilter(final ActionVisitor actionVisitor);

    /**
     * Climbs from view until its parent is an AdapterView or is not a View. At that point view is
     * the adapter's direct child, whose position gives the item id. Nothing is added if there is
     * no adapter or the position is negative.
     */
    public final void putListExtra(View view, JSONObject jsonObject) throws JSONException {
        ViewParent parent = null;
        // We scan from target view to ListView or any non-view parent.
        while (view != null) {
            parent = view.getParent();
            if (parent instanceof AdapterView) {
                // Have Parent AdapterView, break here
                break;
            }
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                // We did not find AdapterView, break as parent is not a view
                break;
            }
        }

        // parent holds the last parent read, so it is an AdapterView only if the loop stopped on
        // one.
        if (parent instanceof AdapterView<?>) {
            AdapterView<?> adapterView = (AdapterView<?>) parent;
            if (adapterView.getAdapter() != null) {
                int position = adapterView.getPositionForView(view);
                if (position < 0) {
                    return;
                }
                JSONObject extra = new JSONObject();
                extra.put("listId", ViewUtils.getViewId(adapterView));
                extra.put("itemId", adapterView.getItemIdAtPosition(position));
                jsonObject.put("listExtra", extra);

            }
        }
    }

    /**
     * Uses the nearest view, starting at this one, that carries a property tag, recursing through
     * View parents. A failure while converting the properties is logged and not thrown.
     */
    public final void putProperties(View view, JSONObject jsonObject) {
        if (view == null) {
            return;
        }
        ViewPropertyTag tag = ViewUtils.getPropertyTag(view);
        if (tag == null) {
            if (view.getParent() instanceof View) {
                putProperties((View) view.getParent(), jsonObject);
            }
            return;
        }
        try {
            String propertiesStr = tag.getProperties().toJson();
            if (!TextUtils.isEmpty(propertiesStr)) {
                jsonObject.put("properties", propertiesStr);
            }
        } catch (Exception ex) {
            Log.w("Action", "convertPropertyTag failed to instance property", ex);
        }
    }

    /**
     * The view's own tag wins. Otherwise the first tagged ancestor is used, and the search stops
     * at a DecorView.
     */
    public final void putTag(View view, JSONObject jsonObject) {
        if (view == null) {
            return;
        }
        if (view.getTag() != null) {
            try {
                jsonObject.put("tag", view.getTag().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        // The climb stops once the next parent's class name ends with "ItemView", so that ancestor
        // itself is never checked. A JSONException while writing a tag lets the climb continue.
        while (view != null
                && view.getParent() instanceof View
                && !((View) view.getParent()).getClass().getName().endsWith("ItemView")) {
            view = (View) view.getParent();
            if (view.getClass().getName().endsWith("DecorView")) {
                return;
            }
            if (view.getTag() != null) {
                try {
                    jsonObject.put("tag", view.getTag().toString());
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getType() {
        return type;
    }


    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * A JSONException stops filling but still returns the keys collected so far.
     */
    public final String buildJsonString() {
        JSONObject data = new JSONObject();

        try {
            data.put("type", type);
            // fillExtra runs before the view fields, so a key it sets with the same name, such as
            // "id", is replaced by the later put.
            fillExtra(data);
            if (parentView != null) {
                data.put("parentId", ViewUtils.getViewId(parentView));
            }
            if (view != null) {
                //控件ID
                String id = ViewUtils.getViewId(view);
                //页面名称
                String activityname = null;
                // Needs ActivityWatcher to report a current activity whenever a view is set.
                Activity currentActivity=ActivityWatcher.getInstance().getCurrentActivity();
                activityname = currentActivity.getLocalClassName();
                //设备ID
                String deviceid = SensitiveInfoHook.getAndroidId(currentActivity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

                View currentRootView = currentActivity.getWindow().getDecorView();
                ArrayList<View> views = new ArrayList<View>();
                // Gathers the views under the window's decor view, which putIdAndIndex uses to
                // work out an index.
                ViewUtils.collectViews(currentRootView, true, views);
                // A view without an id falls back to its label view's id and index.
                if (id != null) {
                    putIdAndIndex(view,views,data);
                } else {
                    View labelView=ViewUtils.findLabelView(view);
                    if(labelView!=null){
                        putIdAndIndex(labelView,views,data);
                    }
                }

                if(view.getContentDescription()!=null){
                    data.put("desc",view.getContentDescription().toString());
                }
                //控件类型
                data.put("viewType",ViewUtils.getViewType(view));
                //页面名称
                data.put("activityname", activityname);
                //设备ID
                data.put("deviceid", deviceid);
                //当前控件位置
                Rect rect=new Rect();
                view.getGlobalVisibleRect(rect);
                // Centre of the visible rect's top-left corner plus half the full size. For
                // example, left 100 and width 201 give x 200, because of integer division.
                FloatPoint pos=new FloatPoint(rect.left+view.getWidth()/2,rect.top+view.getHeight()/2);
                data.put("pos",pos.toJson());
                if(view instanceof AbsListView){
                    AbsListView listView=(AbsListView)view;
                    data.put("listcount",listView.getChildCount());
                }
                ViewUtils.idCounts.clear();
                ViewUtils.viewCache.clear();

                putListExtra(view, data);
                putProperties(view, data);
                putTag(view, data);
            }
        } catch (JSONException e) {
            // Ignore
        }
        return data.toString();
    }

    /**
     * Writes "id" only when idCounts has an entry for it, and "index" only when the count is above
     * 1. A count of 3 gives both, a count of 1 gives id only, and no entry gives nothing.
     */
    public final void putIdAndIndex(View view,List<View> allViews,JSONObject jsonObject) throws JSONException {
        String id = ViewUtils.getViewId(view);
        //id出现的次数
        int count=0;
        if (ViewUtils.idCounts.get(id) != null) {
            count = ViewUtils.idCounts.get(id);
            //当前id
            jsonObject.put("id", id);
            if(count>1) {
                //第几个id   id出现多次时才需要
                int index = ViewUtils.getViewIndex(view, allViews);
                jsonObject.put("index", index);
            }
        }
    }

    /*
    填充控件信息补充
     */
    public abstract JSONObject fillExtra(JSONObject data) throws JSONException;
}

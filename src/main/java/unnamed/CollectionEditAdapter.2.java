package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wework.collect.model.CollectionType;
import com.tencent.wework.common.utils.WwUtil;

// 条目类型: 1 可编辑, 2 标题, 3 文本, 4 空白
public class CollectionEditAdapter extends ItemAdapter2 {
    public boolean suppressAutoFocus;
    public FocusChangeListener focusListener;

    public interface FocusChangeListener {
        void onFocusChanged(ListItem editItem, EditText editText);
    }

    /**
     * Any view type outside 1 to 4 returns null.
     */
    @Override
    public BaseViewHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder4 holder = null;
        switch (viewType) {
            case 4: {
                View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds22.emptyItemLayout, parent, false);
                holder = new EditViewHolder(v, this, viewType);
                break;
            }
            case 1: {
                View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds22.editItemLayout, parent, false);
                holder = new EditViewHolder(v, this, viewType);
                break;
            }
            case 2: {
                View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds22.titledItemLayout, parent, false);
                holder = new EditViewHolder(v, this, viewType);
                break;
            }
            case 3: {
                View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds22.textItemLayout, parent, false);
                holder = new EditViewHolder(v, this, viewType);
                break;
            }
        }
        return holder;
    }

    /**
     * The new value applies only to edit items bound after the change.
     */
    public void setSuppressAutoFocus(boolean value) {
        suppressAutoFocus = value;
    }

    public void setFocusListener(FocusChangeListener listener) {
        this.focusListener = listener;
    }

    /**
     * One holder class serves all four types. The views it installs depend on the view type passed
     * at creation.
     */
    public class EditViewHolder extends BaseViewHolder4 implements TextWatcher {

        public EditViewHolder(View itemView, ItemAdapter2 adapter, int viewType) {
            super(itemView, adapter, viewType);

            switch (viewType) {
                case 4:
                    installView(IdRes13.placeholderView);
                    break;
                case 3:
                    installView(IdRes13.titleText);
                    installView(IdRes13.editText);
                    installView(IdRes13.valueText);
                    installView(IdRes13.bottomDivider);
                    installView(IdRes13.topDivider);
                    break;
                case 2:
                    installView(IdRes13.titleLabel);
                    installView(IdRes13.subtitleLabel);
                    installView(IdRes13.dividerLine);
                    break;
                case 1:
                    installView(IdRes13.titleText);
                    installView(IdRes13.editText);
                    installView(IdRes13.clearButton);
                    installView(IdRes13.bottomDivider);
                    installView(IdRes13.topDivider);
                    break;
            }
        }

        @Override
        public void setData(ListItem<?> lastItem, ListItem<?> item, ListItem<?> nextItem) {
            super.setData(lastItem, item, nextItem);

            // These are looked up for every type, but only types 1 and 3 install and use the
            // dividers.
            View topDivider = getView(IdRes13.topDivider);
            View bottomDivider = getView(IdRes13.bottomDivider);

            switch (item.type) {
                case 3:
                    CollectionTextItem textItem = (CollectionTextItem) item;
                    TextView titleLabel = (TextView) getView(IdRes13.titleText);
                    TextView valueLabel = (TextView) getView(IdRes13.valueText);
                    valueLabel.addTextChangedListener(this);
                    titleLabel.setText(textItem.getLabel());
                    // An empty value shows the hint string in the hint color instead.
                    if (StringUtils3.isNullOrEmpty(textItem.getText())) {
                        valueLabel.setText(WwUtil.getString(CollectionStrings.emptyValueHint));
                        valueLabel.setTextColor(WwUtil.getColor(ColorIds4.hintColor));
                    } else {
                        valueLabel.setText(textItem.getText());
                        valueLabel.setTextColor(WwUtil.getColor(ColorIds4.textColor));
                    }

                    // The top divider is always shown. The bottom divider shows only for the last
                    // item (nextItem null), whether or not the previous item is titled.
                    boolean isTitledItem = lastItem instanceof TitledItem;
                    // 分割线
                    if (isTitledItem && nextItem == null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                    } else if (isTitledItem && nextItem != null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.GONE);
                    } else if (!isTitledItem && nextItem != null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.GONE);
                    } else if (!isTitledItem && nextItem == null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    TitledItem titledItem = (TitledItem) item;
                    TextView tLabel = (TextView) getView(IdRes13.titleLabel);
                    TextView subLabel = (TextView) getView(IdRes13.subtitleLabel);
                    View divider = getView(IdRes13.dividerLine);
                    tLabel.setText(titledItem.getTitle());
                    subLabel.setText(titledItem.getSubtitle());
                    // The divider under a title row is always hidden.
                    divider.setVisibility(View.GONE);
                    break;

                case 1:
                    CollectionEditItem editItem = (CollectionEditItem) item;
                    TextView vLabel = (TextView) getView(IdRes13.titleText);
                    EditText editText = (EditText) getView(IdRes13.editText);
                    // The watcher is detached while the bound text is written, so setText is not
                    // reported as a user edit. It is attached again right after.
                    editText.removeTextChangedListener(this);
                    vLabel.setText(editItem.getLabel());
                    if (StringUtils3.isNullOrEmpty(editItem.getText())) {
                        editText.setText("");
                    } else {
                        editText.setText(editItem.getText());
                    }
                    editText.addTextChangedListener(this);
                    // A new focus listener replaces the old one on each bind, so it reports the
                    // item currently bound to this holder.
                    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (focusListener != null) {
                                focusListener.onFocusChanged(editItem, (EditText) v);
                            }
                        }
                    });
                    // Focus mode 1 takes focus and opens the keyboard, unless suppressAutoFocus is
                    // set.
                    if (editItem.getFocusMode() == 1
                            && !suppressAutoFocus) {
                        editText.requestFocus();
                        WwUtil.showKeyboard(editText);
                    }
                    // A focused field gets its cursor placed after the last character.
                    if (editText.hasFocus()) {
                        editText.setSelection(editText.getText().length());
                    }

                    // Number items accept only digits and newline and stay multi-line. All other
                    // items use multi-line text input.
                    if (editItem.getInputType() == CollectionType.NUMBER.getType()) {
                        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789\n"));
                        editText.setSingleLine(false);
                    } else {
                        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
                    }

                    boolean titledItem1 = lastItem instanceof TitledItem;
                    // 分割线
                    if (titledItem1 && nextItem == null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                    } else if (titledItem1 && nextItem != null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.GONE);
                    } else if (!titledItem1 && nextItem != null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.GONE);
                    } else if (!titledItem1 && nextItem == null) {
                        topDivider.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits are reported with the adapter position and view type. Nothing is sent when the
            // adapter has no listener.
            if (mAdapter.getTextChangeListener() != null) {
                mAdapter.getTextChangeListener().onTextChange(getAdapterPosition(),
                        mViewType, s.toString(), itemView, this);
            }
        }
    }
}

/*
 * Builds the "more" filter panel, with a name field, two date pickers and a grid of car length
 * tags, and reports the user's choices through OnListener. Call setList to load the tags and
 * createView to inflate the panel; either may come first, because setList only pushes to the
 * adapter once it exists. The chosen car length lives in the static carLength, so it persists
 * across panel instances and rebuilds. Confirm sends the current field texts and carLength; reset
 * clears them and sends four empty strings.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods.filter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.databinding.LayoutFilterMoreBinding;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.zenmevio.LuLian.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MoreView {
    /**
     * Null until createView runs; every click handler and the date picker read views through it.
     */
    private LayoutFilterMoreBinding binding;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Tag entries owned by this view; selection flags are changed in place here and then copied
     * into the adapter with setList.
     */
    private final List<DialogText> dictionarys = new ArrayList<>();

    public MoreView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    private OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * initView must run after bind because it wires listeners onto the bound buttons; setCarLength
     * then shows whatever setList has already loaded.
     */
    public View createView() {
        binding = LayoutFilterMoreBinding.bind(inflater.inflate(R.layout.layout_filter_more, null));
        binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.white));
        initView();
        setCarLength();
        return binding.getRoot();
    }

    private void initView() {
        binding.btConfirm.setOnClickListener(onClickListener);
        binding.btReset.setOnClickListener(onClickListener);
        binding.lyLoadDateStart.setOnClickListener(onClickListener);
        binding.lyLoadDateEnd.setOnClickListener(onClickListener);
    }

    /**
     * Static, so it is shared by all MoreView instances and survives a new panel; empty means
     * nothing chosen yet, while a tag click stores that tag's id, which is "0" for the 不限 entry.
     */
    public static String carLength = "";
    private SelectCarLengthAdapter adapter;

    private void setCarLength() {
        adapter = new SelectCarLengthAdapter(context);
        binding.rvCarLength.setAdapter(adapter);
        binding.rvCarLength.setLayoutManager(new GridLayoutManager(context, 4));
        adapter.setList(dictionarys);
        // The position comes from the adapter's own copy, which matches dictionarys index for
        // index because both are always filled from the same list.
        adapter.setOnListener(position -> {
            DialogText text = dictionarys.get(position);
            Log.d("test", "车辆类型:" + new Gson().toJson(text));
            for (DialogText l : dictionarys) {
                // Marks every entry whose id equals the clicked one and clears the rest, so only
                // the tapped tag is highlighted unless two entries share an id.
                l.setSelect(text.getId().equals(l.getId()));
            }
            carLength = text.getId();
            // Copies the updated flags back into the adapter, which rebinds every row.
            adapter.setList(dictionarys);
        });
    }

    /**
     * Rebuilds the car length tags, with the "不限" entry (id "0", which GoodsFragment sends as no
     * filter) always first, followed by dictionary type 2. The adapter can still be null when this
     * runs before createView; in that case setCarLength loads dictionarys later.
     */
    public void setList() {
        dictionarys.clear();
        DialogText defaultText = new DialogText();
        defaultText.setId("0");
        defaultText.setText("不限");
        dictionarys.add(defaultText);
        // Here dictionarys holds only the 不限 entry, so this loop selects it.
        for (DialogText text : dictionarys) {
            if ("不限".equals(text.getText())) {
                text.setSelect(true);
            }
        }
        dictionarys.addAll(DictionaryUtils.getListFroType(2));
        // With an empty carLength only 不限 is marked; otherwise each dictionary entry is selected
        // by id equality with carLength, and the 不限 flag set above is left as it is.
        for (DialogText text : dictionarys) {
            if (StringUtils.isEmpty(carLength)) {
                if ("不限".equals(text.getText())) {
                    text.setSelect(true);
                }
            } else {
                if (!"不限".equals(text.getText())) {
                    text.setSelect(carLength.equals(text.getId()));
                }
            }
        }
        if (adapter != null) {
            adapter.setList(dictionarys);
        }
    }

    /**
     * Opens a year, month and day picker whose selection is written into tv as text, which confirm
     * later reads back.
     */
    private void showSelectTimeDiagl(TextView tv, String title) {
        String[] nowDate = Utils.getData();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The first element of Utils.getData() is used as a year Y; Calendar months are
        // zero-based, so the range runs from January 1 of Y-10 to December 31 of Y.
        startDate.set(Integer.parseInt(nowDate[0]) - 10, 0, 1);
        endDate.set(Integer.parseInt(nowDate[0]), 11, 31);
        // Formats the chosen date with Utils.setTime and switches the text color to color_33.
        TimePickerView pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
            tv.setText(Utils.setTime(date));
            tv.setTextColor(context.getResources().getColor(R.color.color_33));
        }) // 日期类型
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(title)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .setDate(selectedDate)
                .build();
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    /**
     * One listener serves all four clickable views and branches on the view id.
     */
    private final View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.btConfirm:
                String name = binding.etName.getText().toString();
                // The dates come straight from the button texts, so they are empty strings until a
                // date has been picked.
                String startDate = binding.btLoadDateStart.getText().toString();
                String endtDate = binding.btLoadDateEnd.getText().toString();
                if (listener != null) {
                    listener.listener(name, startDate, endtDate, carLength);
                }
                break;
            case R.id.btReset:
                binding.etName.setText("");
                binding.btLoadDateStart.setText("");
                binding.btLoadDateEnd.setText("");
                // Reset returns carLength to empty rather than "0", and the loop below then
                // selects only the entries whose text is 不限.
                carLength = "";
                for (DialogText text : dictionarys) {
                    text.setSelect("不限".equals(text.getText()));
                }
                // The adapter exists here, because clicks can only come after createView, which
                // creates it.
                adapter.setList(dictionarys);
                if (listener != null) {
                    listener.listener("", "", "", "");
                }
                break;
            case R.id.lyLoadDateStart:
                showSelectTimeDiagl(binding.btLoadDateStart, "起始时间");
                break;
            case R.id.lyLoadDateEnd:
                showSelectTimeDiagl(binding.btLoadDateEnd, "结束时间");
                break;
        }
    };

    /**
     * The dates arrive as the displayed text, and carLength is the chosen tag id or an empty
     * string.
     */
    public interface OnListener {
        void listener(String name, String startDate, String endtDate, String carLength);
    }
}

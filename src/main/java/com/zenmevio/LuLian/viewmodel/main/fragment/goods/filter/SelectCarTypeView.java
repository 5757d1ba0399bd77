/*
 * Shows a single-column list of car types, a 不限 entry followed by dictionary type 1, and reports
 * the chosen type id through OnListener. setList fills typeList and may run before createView, and
 * the adapter is created in createView. The choice lives in the static carTypeId, so it persists
 * across instances and rebuilds.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.databinding.LayoutSelectCartypeBinding;
import com.zenmevio.LuLian.utils.DictionaryUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCarTypeView {
    private SelectCarTypeAdapter adapter;
    private LayoutSelectCartypeBinding binding;

    private Context context;
    private LayoutInflater inflater;

    public SelectCarTypeView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    private OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public View createView() {
        binding = LayoutSelectCartypeBinding.bind(inflater.inflate(R.layout.layout_select_cartype, null));
        binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.white));
        setAdapter();
        return binding.getRoot();
    }

    private void setAdapter() {
        adapter = new SelectCarTypeAdapter(context);
        binding.rvCarType.setLayoutManager(new LinearLayoutManager(context));
        binding.rvCarType.setAdapter(adapter);
        // Shows whatever setList has already loaded; before that the list is empty.
        adapter.setList(typeList);
        adapter.setOnListener(position -> {
            // Clears every flag, then sets only the tapped one, so exactly one row is highlighted.
            for (int i = 0; i < typeList.size(); i++) {
                typeList.get(i).setSelect(false);
            }
            typeList.get(position).setSelect(true);
            // The 不限 entry maps to an empty carTypeId instead of an id, so listeners receive ""
            // for no car type filter.
            if("不限".equals(typeList.get(position).getText())){
                carTypeId = "";
            }else{
                carTypeId = typeList.get(position).getId();
            }
            if(listener!=null){
                listener.listener(carTypeId);
            }
            adapter.setList(typeList);
        });
    }

    /**
     * Owned here; the adapter only receives copies through setList.
     */
    private final List<DialogText> typeList = new ArrayList<>();
    /**
     * Static and shared by all instances; empty means 不限 or nothing chosen.
     */
    public static String carTypeId = "";

    public void setList() {
        typeList.clear();
        DialogText defalTex = new DialogText();
        defalTex.setText("不限");
        typeList.add(defalTex);
        typeList.addAll(DictionaryUtils.getListFroType(1));
        for (DialogText text : typeList) {
            // With an empty carTypeId only 不限 is marked; otherwise each entry is selected when its
            // id equals carTypeId.
            if(StringUtils.isEmpty(carTypeId)){
                if("不限".equals(text.getText())){
                    text.setSelect(true);
                }
            }else{
                text.setSelect(carTypeId.equals(text.getId()));
            }
        }
        // Null before createView; setAdapter then loads typeList itself.
        if (adapter != null) {
            adapter.setList(typeList);
        }
    }

    public interface OnListener{
        void listener(String typeId);
    }
}

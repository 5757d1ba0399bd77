/*
 * Drives the route screen: opens region and vehicle pickers, copies each pick into the LineModel
 * fields and into the given TextView, and forwards addLine to the model. The exposed LiveData are
 * the model's own instances, so whatever the model sets reaches observers of this view model.
 */
package com.zenmevio.LuLian.viewmodel.line;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.bean.Line;
import com.zenmevio.LuLian.utils.CityUtils;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.zenmevio.LuLian.utils.dialogutils.SelectRegionDialog;
import com.zenmevio.LuLian.utils.dialogutils.SingleSelectDialog;
import com.xuexiang.xutil.common.StringUtils;

import java.util.List;

public class LineViewModel extends BaseViewModel<LineModel> {
    public MutableLiveData<String> addLine=model.addLine;
    public MutableLiveData<String> error=model.error;
    public MutableLiveData<List<Line>> lines=model.lines;


    @Override
    protected LineModel getModel() {
        return new LineModel();
    }


    /**
     * numType 1 fills the origin fields and any other value fills the destination fields; the
     * dialog reopens on the earlier pick once a province has been chosen.
     */
    public void showStartingPointDialog(Activity activity, TextView tvTextView, int numType){
        SelectRegionDialog selectRegionDialog = new SelectRegionDialog(activity);
        selectRegionDialog.setSelectIndex(2);
        // Item 0 is taken as the province and item 1 as the city, their ids parsed as integers,
        // and they are shown as "province city" with one space between.
        selectRegionDialog.setOnItemsClickListener(dialogTexts -> {
            if (numType == 1) {
                model.fromProvinceId=Integer.parseInt(dialogTexts.get(0).getId());
            }else {
                model.toProvinceId=Integer.parseInt(dialogTexts.get(0).getId());
            }
            String str1 = dialogTexts.get(0).getText();
            if (numType == 1) {
                model.fromCityId=Integer.parseInt(dialogTexts.get(1).getId());
            }else {
                model.toCityId=Integer.parseInt(dialogTexts.get(1).getId());
            }
            String str2 = dialogTexts.get(1).getText();

            tvTextView.setTextColor(activity.getResources().getColor(R.color.color_33));
            tvTextView.setText(String.format("%s %s", str1, str2));
        });
        // Preselection is applied after show(); the district pair is always passed empty, and
        // nothing is preselected while the stored province id is 0.
        selectRegionDialog.show();
        String province = "";
        String provinceName = "";
        String city = "";
        String cityName = "";
        String district = "";
        String districtName = "";
        if (numType == 1) {
            if (model.fromProvinceId>0) {
                province = String.valueOf(model.fromProvinceId);
                provinceName = CityUtils.getCityName(String.valueOf(model.fromProvinceId));
            }
            // With no city yet, city and cityName stay empty while the province is still restored.
            if (model. fromCityId<=0) {
                city = "";
                cityName = "";
            }else {
                city = String.valueOf(model.fromCityId);
                cityName = CityUtils.getCityName(String.valueOf(model.fromCityId));
            }

        } else {
            if (model.toProvinceId>0) {
                province = String.valueOf(model.toProvinceId);
                provinceName = CityUtils.getCityName(String.valueOf(model.toProvinceId));
            }

            if (model.toCityId<=0) {
                city = "";
                cityName = "";
            }else {
                city = String.valueOf(model.toCityId);
                cityName = CityUtils.getCityName(String.valueOf(model.toCityId));
            }

        }
        if (!StringUtils.isEmpty(province)) {
            selectRegionDialog.setSelectCitys(province, provinceName, city, cityName, district, districtName);
        }
    }

    /**
     * textType 1 loads the vehicle type list and any other value loads the vehicle length list,
     * both from DictionaryUtils by that same number.
     */
    public void showSelectCarTYpeDialog(Activity activity, TextView tvTextView, int textType){
        List<DialogText> dialogTexts=DictionaryUtils.getListFroType(textType);
        SingleSelectDialog singleSelectDialog=new SingleSelectDialog(activity,dialogTexts,0);
        singleSelectDialog.setTitle(textType==1?"选择车型":"选择车长");
        // The second listener argument is used as the index into dialogTexts. For a length both
        // label and id are kept, because addLine checks the label and sends both; for a type only
        // the id is kept.
        singleSelectDialog.onSetOnItemsSelectListener((id, text) -> {

            if (textType==1){
                model.carTypeId= Integer.parseInt(dialogTexts.get(text).getId());

            }else {
                model.carLengthText=dialogTexts.get(text).getText();
                model.carLengthId= Integer.parseInt(dialogTexts.get(text).getId());
            }

            tvTextView.setText(dialogTexts.get(text).getText());
            tvTextView.setTextColor(activity.getResources().getColor(R.color.colorBlack));
        });
        singleSelectDialog.show();
    }

    public void addLine(){
        model.addLine();
    }
}

/*
 * Shows one goods listing, fetched with the id passed in the starting intent. The screen fills in
 * when the view model's LiveData publishes the goods and, after it, the goods' enterprise. The
 * destinations list is shared with the adapter: the goods fills it, and the enterprise may blank
 * its addresses and triggers the redraw. Taps on the starting point, the enterprise or a
 * destination open a chooser between two map apps. The contact row dials one of the listed
 * numbers, the confirm button hands the goods and enterprise to the carriage screen, and location
 * tracking is stopped on destroy.
 */
package com.zenmevio.LuLian.viewmodel.goodsinfo;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.ToAddressAdapter;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Customer;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.InfoDesc;
import com.zenmevio.LuLian.databinding.ActivityGoodsInfoBinding;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.SelectDialog;
import com.zenmevio.LuLian.utils.dialogutils.SupplyDetailsDialog;
import com.zenmevio.LuLian.viewmodel.carriage.CarriageActivity;
import com.xuexiang.xutil.common.StringUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoodsInfoActivity extends BaseVMActivity<ActivityGoodsInfoBinding, GoodsInfoViewModel> {
    /**
     * Handed by reference to the adapter, filled from the goods and edited in place when the
     * enterprise hides addresses, so it must be mutated rather than reassigned for the adapter to
     * see changes.
     */
    private final List<Customer> destinations=new ArrayList<>();
    private ToAddressAdapter adapter;

    @Override
    protected ActivityGoodsInfoBinding inflateViewBinding() {
        return ActivityGoodsInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected GoodsInfoViewModel createVM() {
        return new ViewModelProvider(this).get(GoodsInfoViewModel.class);
    }

    @Override
    public void init() {
        String id=getIntent().getStringExtra("id");
        // Views, adapter and observers are set up before the request, so the LiveData results land
        // on a ready screen.
        initView();
        setAdapter();
        setObserve();
        // A missing or empty id closes the screen without sending any request.
        if (StringUtils.isEmpty(id)){
            finish();
        }else {
            vm.getGoodsInfo(id);
        }
    }

    public void initView(){
        binding.lyTotalMoney.setVisibility(View.GONE);
        binding.stTitle.setMainTitle("货源详情");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());
        binding.lyContactUser.setOnClickListener(onClickListener);
        binding.lyStartingPoint.setOnClickListener(onClickListener);
        binding.lyEnterprise.setOnClickListener(onClickListener);
        binding.btCarrierSure.setOnClickListener(onClickListener);
    }
    private void setAdapter(){
        binding.rvDestinations.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ToAddressAdapter(destinations);
        binding.rvDestinations.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // A destination tap opens its detail dialog, and navigation from there is offered only
            // when both destination coordinates are non-zero, since a zero is treated as no
            // position.
            if (ObjectUtils.isNotEmpty(adapter.getItem(position))){
                SupplyDetailsDialog dialog=new SupplyDetailsDialog(this, this.adapter.getItem(position));
                dialog.setOnSupplyDetailsListener(customer -> {
                    if (customer.getToAMapLat()==0 || customer.getToAMapLng()==0){
                        return;
                    }
                    // The chooser label is province, city, area and street joined with no
                    // separator.
                    showNavigationDialog(String.format("%s%s%s%s",customer.getToProvinceName(),customer.getToCityName(),customer.getToAreaName(),customer.getToAddress()),customer.getToAMapLat(),customer.getToAMapLng());
                });
                dialog.show();
            }
        });
    }

    private final View.OnClickListener onClickListener=v -> {
        // Taps that come too close together are dropped, so a double tap cannot open two screens
        // or dialogs.
        if (Utils.isFastDoubleClick()){
            return;
        }
        switch (v.getId()){
            case R.id.btCarrierSure:
                // Passes the cached goods and enterprise as extras and closes this screen; either
                // extra is null until its request has answered.
                Intent intent2 = new Intent(this, CarriageActivity.class);
                intent2.putExtra("goods",vm.getInfo());
                intent2.putExtra("enterprise",vm.getEnterprise());
                startActivity(intent2);
                finish();
                break;
            case R.id.lyContactUser:
                showSelectPhoneDialog();
                break;
            case R.id.lyStartingPoint:
                // Starting-point navigation needs the goods loaded and both of its coordinates
                // non-zero; otherwise the tap does nothing.
                if (vm.getInfo()==null || vm.getInfo().getFromAMapLat()==0 || vm.getInfo().getFromAMapLng()==0){
                    return;
                }
                showNavigationDialog(vm.getStartingPoint(),vm.getInfo().getFromAMapLat(),vm.getInfo().getFromAMapLng());
                break;
            case R.id.lyEnterprise:
                // Enterprise navigation likewise needs a loaded enterprise with both coordinates
                // non-zero.
                if (ObjectUtils.isNotEmpty(vm.getEnterprise()) && vm.getEnterprise().getaMapLat()!=0 && vm.getEnterprise().getaMapLng()!=0){
                    showNavigationDialog(vm.getEnterprise().getAddress(),vm.getEnterprise().getaMapLat(),vm.getEnterprise().getaMapLng());
                }
                break;
        }
    };
    /**
     * 显示导航
     */
    private void showNavigationDialog(String startingPoint,double latitude,double longitude){
        SelectDialog dialog = new SelectDialog(this, 0);
        // A second argument of 1 launches the first-listed app with the coordinates only; any
        // other value launches the second app and also passes the address label.
        dialog.onSetOnItemsClickListener((p, p2) -> {
            if (p2 == 1) {
                Utils.startNaviGao(latitude,longitude);
            } else {
                Utils.startNaviBai(this, startingPoint, latitude,longitude);
            }
        });
        dialog.setNames(new String[]{"高德地图", "百度地图",});
        dialog.show();
    }

    /**
     * 拨打电话dialog
     */
    private void showSelectPhoneDialog(){
        // Reads the string that setTextColor wrote, shaped code-tel/phone when both numbers exist;
        // an empty field means there is no contact, so nothing happens.
        String phoneStr=binding.tvContactPhone.getText().toString();
        if (StringUtils.isEmpty(phoneStr)){
            return;
        }
        if (phoneStr.contains("/")){
            String[] telPhoneNumber=phoneStr.split("/");
            SelectDialog dialog = new SelectDialog(this, 0);
            // The chooser position is shifted down by one before indexing, so a p2 of 1 dials the
            // part before the slash and 2 the part after.
            dialog.onSetOnItemsClickListener((p, p2) -> Utils.diallPhone(GoodsInfoActivity.this, telPhoneNumber[p2-1]));
            dialog.setNames(telPhoneNumber);
            dialog.show();
        }else {
            Utils.diallPhone(GoodsInfoActivity.this,phoneStr);
        }
    }
    private void setObserve(){
        vm.goodsInfo.observe(this,this::showGoodsInfo);
        vm.enterpriseInfo.observe(this,this::setEnterpriseInfo);
        vm.error.observe(this, ToastUtils.getInstance()::showErrorToast);
    }
    private void showGoodsInfo(Goods bean){
        // A null goods means the listing was not found, so an error toast is shown and the screen
        // closes before any field is filled.
        if (bean==null){
            ToastUtils.getInstance().showErrorToast("此货源不存在");
            finish();
            return;
        }
        binding.tvGoodsNum.setText(bean.getGoodNum());
        // Caches the bean in the model, where the click handlers and setTextColor read it, so this
        // must come before those run.
        vm.setInfo(bean);
        //目的地
        destinations.addAll(bean.getDestination());
        //货物信息 描述（新）
        InfoDesc infoDesc = new Gson().fromJson(bean.getInfoDesc(), InfoDesc.class);
        // Formats in the US locale with at most three decimals and grouping. For example,
        // 1234.5 gives "1,234.5", and removing the commas below makes it "1234.5".
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        //起始地
        binding.tvStartCity.setText(String.format("%s %s", bean.getFromProvinceName(), bean.getFromCityName()));
        //详细地址
        binding.tvStartAddress.setText(String.format("%s %s", bean.getFromAreaName(), bean.getFromAddress()));
        //装车时间
        binding.tvLoadingTime.setText(bean.getLoadCarDate());
        //车型 | 长度
        if (infoDesc != null) {
            // Gson returns null for a null JSON string, so car type and length appear only when
            // the description parsed.
            binding.tvCarNum.setText(String.format("%s | %s", infoDesc.getCarType(), infoDesc.getCarLength()));
        }
        // 主要货品 | 数量 | 属性
        String weight =nf.format( bean.getGoodsWeight() );
        weight = weight.replace(",","");
        // With product type P, goods type G, weight 30 and volume 12.5 the label becomes "P | 30吨
        // | G | 12.5立方"; a goods type of 不限 or a zero volume is left out.
        String typeNum = (infoDesc == null ? "" : infoDesc.getProdType() + " | ") + weight + "吨";
        if (infoDesc != null && !infoDesc.getGoodType().equals("不限")){
            typeNum += " | " + infoDesc.getGoodType();
        }
        if (bean.getGoodsWeight_MTQ()>0.f){
            String w = nf.format(bean.getGoodsWeight_MTQ()).replace(",", "");
            typeNum += " | "+w+"立方";
        }

        binding.tvGoodsInfo.setText(typeNum);
        //剩余吨数
        binding.tvSurplusTons.setText(String.format("%s 吨", bean.getSurplusTons()<=0 ? 0 : bean.getSurplusTons()));
        //运费
        if (bean.getFreightPrice() < 10.f) {
            // Freight prices below 10 are shown as 面议 instead of an amount.
            binding.tvFreight.setText("面议");
        }else {
            // A release type of 1 drops the /吨 suffix after the price.
            binding.tvFreight.setText(String.format("￥ %s%s", bean.getFreightPrice(), bean.getReleaseType()==1?"":"/吨"));
        }
        //保险费用
        binding.tvInsurance.setText(String.format("￥ %s", bean.getInsuranceCost()));
        //油卡
        if (bean.getOilCost() > 0){
            // Oil cost above 1 is shown as a ￥ amount; a value in (0, 1] is a fraction shown as a
            // percentage, so 0.5 shows as 50.0%.
            if (bean.getOilCost()>1.f){
                binding.tvOilCard.setText(String.format("￥ %s", bean.getOilCost()));
            }else {
                binding.tvOilCard.setText(bean.getOilCost()*100+"%");
            }

            //油卡预付比例
            binding.tvFuelCardRatio.setText(bean.getOilCardPayProportion()+"%");
            binding.lyFuelCardRatio.setVisibility(View.VISIBLE);
        }else {
            // Without oil cost, both the oil card row and its prepay ratio row are hidden.
            binding.lyOilCard.setVisibility(View.GONE);
            binding.lyFuelCardRatio.setVisibility(View.GONE);
        }
        //总费用
        binding.lyTotalMoney.setVisibility(View.GONE);
        //备注
        binding.tvRemark.setText(bean.getRemark());
        binding.lyRemark.setVisibility(StringUtils.isEmpty(bean.getRemark())?View.GONE:View.VISIBLE);
        //联系人
        binding.tvContactUser.setText(bean.getContactUser());
        //联系电话
        vm.setTextColor(this,binding.tvContactPhone);
        // An untouched listing (remaining equals total) and a partly taken one get the same
        // enabled confirm button; only a remaining weight of zero or less disables it and marks
        // the listing as taken.
        if (bean.getSurplusTons()==bean.getGoodsWeight()){
            binding.btCarrierSure.setText("确认承运");
            binding.btCarrierSure.setBackgroundColor(getResources().getColor(R.color.color_084f));
            binding.btCarrierSure.setEnabled(true);
            binding.tcGoodsState.setText("等待您确认承运");
        }else if (bean.getSurplusTons()<=0){
            binding.btCarrierSure.setEnabled(false);
            binding.btCarrierSure.setText("已被承运");
            binding.btCarrierSure.setBackgroundColor(getResources().getColor(R.color.color_6A7589));
            binding.tcGoodsState.setText("此货源已承运");
        }else {
            binding.btCarrierSure.setText("确认承运");
            binding.btCarrierSure.setBackgroundColor(getResources().getColor(R.color.color_084f));
            binding.btCarrierSure.setEnabled(true);
            binding.tcGoodsState.setText("等待您确认承运");
        }

    }
    private void setEnterpriseInfo(Enterprise bean){
        // The detail request can answer without an enterprise; the screen then keeps the goods alone.
        if (bean == null) {
            return;
        }
        // Name and address replace the layout text only when non-empty, so blank fields keep what
        // the layout held.
        if (!StringUtils.isEmpty(bean.getName())) {
            binding.tvEnterpriseName.setText(bean.getName());
        }
        if (!StringUtils.isEmpty(bean.getAddress())) {

            // The address line joins city, area and street with no separator; the province is not
            // included.
            binding.tvEnterpriseAddress.setText(String.format("%s%s%s", bean.getCityName(), bean.getAreaName(), bean.getAddress()));
        }
        // A hide flag of 1 blanks every destination's street address in the shared list, so both
        // the list and the detail dialogs it opens show only the region parts.
        if (bean.getIsHideAddress()==1){
            //货源详情的受监人地址需要隐藏
            for (Customer c:destinations){
                c.setToAddress("");
            }
        }
        // This redraw also shows the destinations added when the goods arrived.
        adapter.notifyDataSetChanged();
        // Distance is measured only for an enterprise with both coordinates non-zero.
        if (bean.getaMapLat()!=0 && bean.getaMapLng()!=0){
            vm.getPosition(this,binding.tvDistance);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared location client that the distance lookup may have started.
        AMapLocationClientUtils.getUtils().stopLocation();
        AMapLocationClientUtils.getUtils().destroyLocation();
    }
}

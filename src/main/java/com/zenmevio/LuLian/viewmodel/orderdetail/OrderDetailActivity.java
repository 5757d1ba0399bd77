/*
 * Shows one freight order's details and lets the user move it on: confirm loading with a photo and
 * rear plate number, or go on to submit a receipt. Data loads as a chain: init requests the order
 * named by the "orderInfo" extra, the order observer renders it and asks for the goods, the goods
 * observer renders those and asks for the enterprise, and the enterprise observer fills the
 * destination list. The view model holds the current order, goods and enterprise, which click
 * handlers and dialogs read later, so those actions rely on the chain having reached that step.
 * EventBus strings link this screen to others: "orderRefresh" closes it and "orderInfo" reloads
 * it.
 */
package com.zenmevio.LuLian.viewmodel.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.ToAddressAdapter;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Customer;
import com.zenmevio.LuLian.bean.InfoDesc;
import com.zenmevio.LuLian.databinding.ActivityOrderInfoBinding;
import com.zenmevio.LuLian.dialog.LoadedDialog;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.GlideUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.GPSDialog;
import com.zenmevio.LuLian.utils.dialogutils.SelectDialog;
import com.zenmevio.LuLian.utils.dialogutils.SupplyDetailsDialog;
import com.zenmevio.LuLian.viewmodel.singlereceipt.SingleReceiptActivity;
import com.xuexiang.xutil.common.StringUtils;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseVMActivity<ActivityOrderInfoBinding, OrderDetailViewModel> {
    private ToAddressAdapter mAdapter;
    /**
     * Backing list handed to the adapter by reference; it is cleared whenever a new order arrives
     * and refilled in showEnterprise, so notifyDataSetChanged must follow each refill.
     */
    private final List<Customer> items = new ArrayList<>();
    /**
     * Created lazily on the first loading confirmation and reused afterwards, so an image added
     * earlier can still be shown in it.
     */
    private LoadedDialog loadedDialog;

    @Override
    protected ActivityOrderInfoBinding inflateViewBinding() {
        return ActivityOrderInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrderDetailViewModel createVM() {
        OrderDetailViewModel mViewModel = new ViewModelProvider(this).get(OrderDetailViewModel.class);
        return mViewModel;
    }

    @Override
    public void init() {
        // The extra is the order id; a missing or empty id closes the screen right after a warning
        // toast, because every later request depends on it.
        String orderitem = getIntent().getStringExtra("orderInfo");
        // Views, adapter and observers are set up before the request goes out, so the first
        // response always has an observer to land on.
        initView();
        setAdapter();
        initObserve();
        if (StringUtils.isEmpty(orderitem)) {
            ToastUtils.getInstance().showWarningToast("页面错误");
            finish();
        } else {
            vm.requestOrderDetail(orderitem);
        }
    }

    @Override
    protected void setEvent(String event) {
        super.setEvent(event);
        if (event.equals("orderRefresh")) {
            finish();
        } else if (event.equals("orderInfo")) {
            // Reloads with the id of the order already held, which leaves items to be cleared and
            // refilled by the observers.
            vm.requestOrderDetail(vm.getItem().getId());
        }
    }

    private void initView() {
        binding.stTitle.setMainTitle("订单详情");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> {
            finish();
        });
        binding.imTel.setOnClickListener(onClickListener);
        binding.lyCarTel.setOnClickListener(onClickListener);
        binding.lyStartingPoint.setOnClickListener(onClickListener);
        binding.lyEnterprise.setOnClickListener(onClickListener);
        binding.btSubmit.setOnClickListener(onClickListener);
    }

    private void setAdapter() {
        mAdapter = new ToAddressAdapter(items);
        binding.rvDestination.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDestination.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a destination opens its detail dialog; its callback offers navigation only
            // when both latitude and longitude are non-zero, since zero is taken to mean no
            // coordinates.
            SupplyDetailsDialog suppDialog = new SupplyDetailsDialog(this, mAdapter.getItem(position));
            suppDialog.setOnSupplyDetailsListener(customer -> {
                if (customer.getToAMapLat() != 0 && customer.getToAMapLng() != 0) {
                    // The full address is province, city, area and street joined with no
                    // separators, and it is what the Baidu option receives.
                    showMapDialog(String.format("%s%s%s%s", customer.getToProvinceName(), customer.getToCityName(), customer.getToAreaName(), customer.getToAddress()), (double) customer.getToAMapLat(), (double) customer.getToAMapLng());
                }
            });
            suppDialog.show();
        });
    }

    /**
     * 点击监听事件
     */
    private final View.OnClickListener onClickListener = v -> {
        // Each case reads from the view model, so these actions expect the load chain to have
        // filled the order, goods or enterprise first.
        switch (v.getId()) {
            case R.id.btSubmit:
                setOrerState();
                break;
            case R.id.imTel:
                showSelectPhoneDialog();
                break;
            case R.id.lyCarTel:
                if (!StringUtils.isEmpty(vm.getItem().getPhone())) {
                    Utils.diallPhone(this, vm.getItem().getPhone());
                }
                break;
            case R.id.lyStartingPoint:
                // Both coordinates must be non-zero; a point with one zero coordinate is treated
                // as unknown and nothing opens.
                if (vm.getGoods().getFromAMapLat() != 0 && vm.getGoods().getFromAMapLng() != 0) {
                    showMapDialog(vm.getGoods().getFromAreaName() + vm.getGoods().getFromAddress(), vm.getGoods().getFromAMapLat(), vm.getGoods().getFromAMapLng());
                }
                break;
            case R.id.lyEnterprise:
                if (ObjectUtils.isNotEmpty(vm.getEnterprise()) && vm.getEnterprise().getaMapLat() != 0 && vm.getEnterprise().getaMapLng() != 0) {
                    showMapDialog(vm.getEnterprise().getAddress(), vm.getEnterprise().getaMapLat(), vm.getEnterprise().getaMapLng());
                }
                break;
            case R.id.lyDestination:
                if (items.get(0).getToAMapLat() != 0 && items.get(0).getToAMapLng() != 0) {
                    showMapDialog(items.get(0).getToAreaName() + items.get(0).getToAddress(), items.get(0).getToAMapLat(), items.get(0).getToAMapLng());
                }
                break;
            default:
                break;
        }
    };

    /**
     * 操作订单
     */
    private void setOrerState() {
        // The action is chosen by the button's current text, which showOrders sets from the order
        // state: state 1 gives this loading text, while states 2 and 4 give receipt texts and fall
        // through to the receipt screen.
        if ("确认装车".equals(binding.btSubmit.getText().toString())) {
            int isInternet = Current.getMyCar().getIsInternet();
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // The GPS dialog appears only when the car's isInternet flag is not 1 and GPS is off;
            // the loading dialog opens either way.
            if (isInternet != 1 && !gps) {
                showGPSDialog();
            }
            showLoadedDialog();
        } else {
            Intent intent = new Intent(this, SingleReceiptActivity.class);
            intent.putExtra("singleReceipt", vm.getItem());
            // The receipt screen gets the order, goods and enterprise as extras plus a fixed order
            // type of 2.
            intent.putExtra("orderType", 2);
            intent.putExtra("goods", vm.getGoods());
            intent.putExtra("enterprise", vm.getEnterprise());
            startActivity(intent);
        }
    }

    /**
     * 开启装车弹窗
     */
    private void showLoadedDialog() {
        if (loadedDialog == null) {
            // The dialog needs the enterprise's rear plate requirement, so until the enterprise
            // has loaded this returns without showing anything.
            if (ObjectUtils.isEmpty(vm.getEnterprise())) {
                return;
            }
            loadedDialog = new LoadedDialog(this,vm.getEnterprise().getIsRequiredRearPlateNum());
        }
        // The listener is reattached on every opening; each callback writes into the order held by
        // the view model.
        loadedDialog.setLoadedListener(new LoadedDialog.LoadedListener() {
            @Override
            public void sure(String id,String etRearPlateNum) {
                loading.show();
                vm.getItem().setLoadCarImgId(id);
                vm.getItem().setRearPlateNum(etRearPlateNum);
                // The stored image id and plate number travel inside the order; success arrives
                // through the orderState observer, which broadcasts "orderRefresh" and closes the
                // screen.
                vm.auth(vm.getItem());
            }

            @Override
            public void addImg(String id) {
                vm.getItem().setLoadCarImgId(id);
                vm.setImgPermissions(OrderDetailActivity.this);
            }

            @Override
            public void delete(String id) {
                // Deleting triggers the loadCarImg observer, which reloads the order and
                // broadcasts "loadCarImg".
                vm.requestloadCarImg(id);
            }
        });
        loadedDialog.show();
        // An image id already on the order is pushed into the dialog after it is shown, so a
        // reopened dialog shows the earlier photo.
        if (ObjectUtils.isNotEmpty(vm.getItem()) && !StringUtils.isEmpty(vm.getItem().getLoadCarImgId())) {
            loadedDialog.addImg(vm.getItem().getLoadCarImgId());
        }
    }

    /**
     * 显示GPS状态弹窗
     */
    private void showGPSDialog() {
        GPSDialog gpsDialog = new GPSDialog(this);
        gpsDialog.show();
    }

    /**
     * 选择拨打电话
     */
    private void showSelectPhoneDialog() {
        // Reads the contact text shown on screen; several numbers are expected to be separated by
        // "/".
        String phoneNumber = binding.tvTel.getText().toString();
        if (!StringUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.contains("/")) {
                final String[] split = phoneNumber.split("/");
                SelectDialog dialog = new SelectDialog(this, 0);
                // The dialog's positions are treated as starting at 1, so pos - 1 indexes the
                // split array; for "A/B", choosing the first entry (pos 1) dials A.
                dialog.onSetOnItemsClickListener((view, pos) -> Utils.diallPhone(this, split[pos - 1]));
                dialog.setNames(split);
                dialog.show();
            } else {
                Utils.diallPhone(this, phoneNumber);
            }
        }
    }

    /**
     * 导航弹窗
     */
    private void showMapDialog(String address, double latitude, double longitude) {
        SelectDialog dialog = new SelectDialog(this, 0);
        dialog.onSetOnItemsClickListener((view, pos) -> {
            // Position 1 is the first name in the list set below, so this order must stay in step
            // with that array.
            if (pos == 1) {
                Utils.startNaviGao(latitude, longitude);
            } else {
                // 调用百度地图导航
                Utils.startNaviBai(this, address, latitude, longitude);
            }
        });
        dialog.setNames(new String[]{"高德地图", "百度地图"});
        dialog.show();
    }

    /**
     * 监听订单
     */
    private void initObserve() {
        vm.error.observe(this, error -> {
            // Any failure dismisses the loading indicator so the screen does not stay blocked.
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(error);
        });
        vm.orderDetail.observe(this, order -> {
            vm.setItem(order);
            // Clearing here keeps a reload from appending the destinations a second time when
            // showEnterprise runs again.
            items.clear();
            showOrders();
        });
        vm.goodsInfo.observe(this, goodsInfo -> {
            vm.setGoods(goodsInfo);
            loading.dismiss();
            showGoodsInfo();
        });
        vm.enterprise.observe(this, enterprise -> {
            loading.dismiss();
            vm.setEnterprise(enterprise);
            showEnterprise();
        });
        vm.orderState.observe(this, state -> {
            loading.dismiss();
            EventBus.getDefault().post("orderRefresh");
            ToastUtils.getInstance().showSuccessToast("开始承运，请保持开启APP获取定位信息");
            finish();
        });
        vm.loadCarImg.observe(this, msg -> {
            // Reloads the order so the removed image id no longer sits on it.
            vm.requestOrderDetail(vm.getItem().getId());
            EventBus.getDefault().post("loadCarImg");
        });
        vm.uploadImg.observe(this, img -> {
            ToastUtils.getInstance().showSuccessToast("图片已上传");
            loading.dismiss();
            // An uploaded image is passed back only if the loading dialog is still open; otherwise
            // only the toast shows.
            if (loadedDialog != null && loadedDialog.isShowing()) {
                loadedDialog.addImg(img.getId());
            }
        });
    }

    /**
     * 显示订单信息
     */
    private void showOrders() {
        if (!StringUtils.isEmpty(vm.getItem().getOrderNum())) {
            binding.tvOrderNO.setText(vm.getItem().getOrderNum());
        }

        if (!StringUtils.isEmpty(vm.getItem().getCreateTime())) {
            binding.tvOrderTime.setText(vm.getItem().getCreateTime());
        }

        // Built from the driver name and the car number with a space between; with no name and car
        // number X it becomes " X", and with neither it falls back to the "driver not confirmed"
        // text.
        String carInfo = "";
        if (!StringUtils.isEmpty(vm.getItem().getTrueName())) {
            carInfo = carInfo + vm.getItem().getTrueName();
        }

        if (!StringUtils.isEmpty(vm.getItem().getCarNum())) {
            carInfo = carInfo + " " + vm.getItem().getCarNum();
        }

        binding.tvCarInfo.setText(
                StringUtils.isEmpty(carInfo) ? "未确认司机" : carInfo);

        if (!StringUtils.isEmpty(vm.getItem().getPhone())) {
            binding.tvCarTel.setText(vm.getItem().getPhone());
        }

        binding.tvGoodWeight.setText(vm.getItem().getGoodWeight() + " 吨");

        // The avatar comes from the signed-in user, not from the order.
        if (!StringUtils.isEmpty(Current.getMyUser().getHeadImgId())) {
            GlideUtils.setLiadImg(binding.imDriverAvatar,
                    HttpPath.getImageUrl(Current.getMyUser().getHeadImgId()));
        }

        binding.tvInsuranceNumber.setText(vm.getItem().getPolicyNo());
        // The insurance row stays hidden when there is no policy number or when the field only
        // holds the "email sent" text.
        binding.lyInsuranceNumber.setVisibility(!StringUtils.isEmpty(vm.getItem().getPolicyNo()) && !vm.getItem().getPolicyNo().equals("已发送邮件") ? View.VISIBLE : View.GONE);

        // States not listed here leave the status text and button as they were.
        switch (vm.getItem().getState()) {
            case 0:
                binding.tvOrderState.setText("待确认");
                binding.btSubmit.setText("确认接单");
                binding.btSubmit.setVisibility(View.GONE);
                binding.lyNO.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvOrderState.setText("已接单");
                binding.btSubmit.setText("确认装车");
                binding.btSubmit.setVisibility(View.VISIBLE);
                binding.lyNO.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvOrderState.setText("订单进行中");
                binding.btSubmit.setText("提交回执单");
                binding.btSubmit.setVisibility(View.VISIBLE);
                binding.lyNO.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.tvOrderState.setText("回执单审核中");
                binding.btSubmit.setVisibility(View.GONE);
                binding.lyNO.setVisibility(View.GONE);
                break;
            case 4:
                binding.tvOrderState.setText("回执单审核失败");
                binding.btSubmit.setText("重新上传回执单");
                binding.lyError.setVisibility(View.VISIBLE);
                binding.tvError.setText(vm.getItem().getFailDesc());
                binding.btSubmit.setVisibility(View.VISIBLE);
                binding.lyNO.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.tvOrderState.setText("已审核");
                binding.btSubmit.setVisibility(View.GONE);
                binding.lyNO.setVisibility(View.GONE);
                break;
            case 6:
                binding.tvOrderState.setText("订单已完成");
                binding.btSubmit.setVisibility(View.GONE);
                binding.lyNO.setVisibility(View.GONE);
                break;
            case 99:
                binding.tvOrderState.setText("已取消订单");
                binding.btSubmit.setVisibility(View.GONE);
                binding.lyNO.setVisibility(View.GONE);
                break;
        }
        // Next step of the load chain; the goods observer will call showGoodsInfo.
        vm.getGoodsInfo();
    }

    /**
     * 显示货源详情
     */
    private void showGoodsInfo() {
        // The origin city is shown only when both province and city are present.
        if (!StringUtils.isEmpty(vm.getGoods().getFromProvinceName()) && !StringUtils.isEmpty(vm.getGoods().getFromCityName())) {
            binding.tvFromCity.setText(vm.getGoods().getFromProvinceName() + " " + vm.getGoods().getFromCityName());
        }

        if (!StringUtils.isEmpty(vm.getGoods().getFromAreaName())) {
            binding.tvFromAddress.setText(vm.getGoods().getFromAreaName() + " " + vm.getGoods().getFromAddress());
        }
        // Visibility depends on the street address alone, while the text above is set only when
        // the area is present.
        binding.tvFromAddress.setVisibility(StringUtils.isEmpty(vm.getGoods().getFromAddress()) ? View.GONE : View.VISIBLE);


        if (!StringUtils.isEmpty(vm.getGoods().getLoadCarDate())) {
            String dateTime = vm.getGoods().getLoadCarDate() +
                    (StringUtils.isEmpty(vm.getGoods().getStartloadCarTime()) ? "" : "　" + vm.getGoods().getStartloadCarTime()) +
                    (StringUtils.isEmpty(vm.getGoods().getEndLoadCarTime()) ? "" : " - " + vm.getGoods().getEndLoadCarTime());
            binding.tvloadCarDate.setText(dateTime);
        }

        binding.tvFuelCardRatio.setText(vm.getGoods().getOilCardPayProportion() + "%");

        // Freight text comes from the launching intent, not from the goods data.
        String freight = getIntent().getStringExtra("freight");
        if (!StringUtils.isEmpty(freight)) {
            binding.tvFreight.setText(freight);
        }

        if (vm.getGoods().getInsuranceCost() > 0) {
            binding.tvInsurance.setText("￥ " + vm.getGoods().getInsuranceCost());
        }

        // A value above 1 is shown as an amount, anything from just above 0 up to 1 as a share:
        // 0.5 becomes "50.0%".
        if (vm.getGoods().getOilCost() > 0) {
            if (vm.getGoods().getOilCost() > 1) {
                binding.tvOilCard.setText("￥ " + vm.getGoods().getOilCost());
            } else {
                binding.tvOilCard.setText(vm.getGoods().getOilCost() * 100 + "%");
            }
            binding.lyFuelCardRatio.setVisibility(View.VISIBLE);
        } else {
            binding.lyOilCard.setVisibility(View.GONE);
            binding.lyFuelCardRatio.setVisibility(View.GONE);
        }
        binding.lyTotal.setVisibility(View.GONE);
        // A freight price of zero shows the "negotiable" text; release type 1 shows a flat price,
        // any other type a price per ton.
        if (vm.getGoods().getFreightPrice() == 0f) {
            binding.tvTotal.setText("面议");
        } else if (vm.getGoods().getReleaseType() == 1) {
            binding.tvTotal.setText("￥ " + vm.getGoods().getFreightPrice());
        } else {
            binding.tvTotal.setText("￥ " + vm.getGoods().getFreightPrice() + "/吨");
        }
        binding.tvRemark.setText(vm.getGoods().getRemark());
        binding.lyRemark.setVisibility(!StringUtils.isEmpty(vm.getGoods().getRemark()) ? View.VISIBLE : View.GONE);

        if (!StringUtils.isEmpty(vm.getGoods().getContactUser())) {
            binding.tvContactUser.setText(vm.getGoods().getContactUser());
        }
        binding.lyTel.setVisibility(!StringUtils.isEmpty(vm.getGoods().getContactUser()) ? View.VISIBLE : View.GONE);
        vm.setTextColor(this, binding.tvTel);
        // The phone icon shows when any one of the three contact fields is filled.
        boolean hasTel = !StringUtils.isEmpty(vm.getGoods().getContactTelCode()) || !StringUtils.isEmpty(vm.getGoods().getContactPhone()) || !StringUtils.isEmpty(vm.getGoods().getContactTel());
        binding.imTel.setVisibility(hasTel ? View.VISIBLE : View.GONE);
        // The goods description is a JSON string; when it parses to nothing the vehicle and goods
        // lines keep their layout text.
        InfoDesc infoDesc = new Gson().fromJson(vm.getGoods().getInfoDesc(), InfoDesc.class);
        if (infoDesc != null) {
            binding.tvCars.setText(infoDesc.getCarType() + " | " + infoDesc.getCarLength());
            // Uses the default locale's number format, which drops trailing zeros, so a weight of
            // 12.0 shows as "12".
            NumberFormat numberFormat = NumberFormat.getInstance();
            String x1Str = numberFormat.format(vm.getGoods().getGoodsWeight());
            String goodsInfo = infoDesc.getProdType() + " | " + x1Str + "吨";
            // A goods type of "unlimited" is left out, so the line reads product | weight吨, plus
            // volume when above zero.
            if (!infoDesc.getGoodType().equals("不限")) {
                goodsInfo = goodsInfo + " | " + infoDesc.getGoodType();
            }
            if (vm.getGoods().getGoodsWeight_MTQ() > 0) {
                String x2Str = numberFormat.format(vm.getGoods().getGoodsWeight_MTQ());
                goodsInfo = goodsInfo + " | " + x2Str + "立方";
            }
            binding.tvGoodsInfo.setText(goodsInfo);
        }
        // Last step of the load chain; the enterprise observer will call showEnterprise.
        vm.getEnterpriseInfo();
    }

    /**
     * 显示企业详情
     */
    private void showEnterprise() {
        if (!StringUtils.isEmpty(vm.getEnterprise().getName())) {
            binding.tvEnterpriseName.setText(vm.getEnterprise().getName());
        }
        if (!StringUtils.isEmpty(vm.getEnterprise().getAddress())) {
            // The address is shown only when the street part exists, prefixed by city and area
            // with no separators.
            binding.tvEnterpriseAddress.setText(vm.getEnterprise().getCityName() + vm.getEnterprise().getAreaName() + vm.getEnterprise().getAddress());
        }
        for (Customer val : vm.getGoods().getDestination()) {
            // When the enterprise hides addresses, each destination's street address is blanked in
            // the goods' own objects before they are listed.
            if (vm.getEnterprise().getIsHideAddress() == 1) {
                val.setToAddress("");
            }
            items.add(val);
        }
        mAdapter.notifyDataSetChanged();
        // Runs after showOrders has set the button, so for user type 2 the submit button and lyNO
        // stay hidden whatever the order state.
        if (Current.getMyUser().getUserType() == 2) {
            binding.btSubmit.setVisibility(View.GONE);
            binding.lyNO.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 100 are handled, and of the returned images only the
        // first is uploaded; its id reaches the dialog through the uploadImg observer.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
            if (imageBeans.size() > 0) {
                loading.show();
                String imagePath = imageBeans.get(0).getImagePath();
                vm.uploadImg(new File(imagePath));
            }
        }
    }
}

/*
 * Renders a list of orders as RecyclerView rows and sends each row's button taps either to other
 * screens or to an OrderListListener supplied by the host. setList replaces the adapter's own copy
 * of the data. onBindViewHolder fills the route, price, load window, remark, customers and cargo
 * type, then uses the order's numeric state to pick the status label, its colour and which action
 * buttons show. A second pass depending on HttpPath.getIsInside() and the user type can hide
 * driving actions. Confirm and re-specify taps go through goConfirmOrder and then checkCar, both
 * of which read the logged-in user from Current.getMyUser().
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.InfoDesc;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.databinding.ListitemOrdersBinding;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.GlideUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.viewmodel.carinfo.CarInfoActivity;
import com.zenmevio.LuLian.viewmodel.confirm.ConfirmActivity;
import com.zenmevio.LuLian.viewmodel.orderdetail.OrderDetailActivity;
import com.zenmevio.LuLian.viewmodel.singlereceipt.SingleReceiptActivity;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderListHolder> {

    /**
     * The adapter keeps its own list: setList copies items in, so later changes to the caller's
     * list do not reach the rows until setList is called again.
     */
    private final List<Orders> list = new ArrayList<>();
    /**
     * Used to start activities and to build dialogs, so it should be an Activity; starting an
     * activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK fails on Android.
     */
    private final Context context;
    private final LayoutInflater inflater;
    private OrderListListener listener;

    public OrderListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces every row and rebinds all visible items with no item animations; a null argument
     * throws from addAll after the old rows are already cleared.
     */
    public void setList(List<Orders> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * May stay null; every callback use below checks for null, so taps that need the listener then
     * do nothing.
     */
    public void setOrderListListener(OrderListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.listitem_orders, parent, false);
        return new OrderListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListHolder holder, int position) {
        Orders orders = list.get(position);

        // Rows are recycled, so this button is hidden on every bind and shown again only by the
        // permission block further down.
        holder.binding.tvSpecifyAgain.setVisibility(View.GONE);

        // An empty true name means no driver is set yet and shows a placeholder; otherwise the
        // name and plate are joined by a space.
        String driverPlate = StringUtils.isEmpty(orders.getTrueName()) ? "待确认司机与车辆" : String.format("%s %s", orders.getTrueName(), orders.getCarNum());
        holder.binding.tvDriverPlate.setText(driverPlate);

        // The avatar is the logged-in user's image, not one per order; when that id is empty, a
        // recycled row keeps whatever image it showed before.
        if (!StringUtils.isEmpty(Current.getMyUser().getHeadImgId())) {
            GlideUtils.setLiadImg(holder.binding.imUser, HttpPath.getImageUrl(Current.getMyUser().getHeadImgId()));
        }

        // 起点
        String fromLocation = String.format("%s %s %s", orders.getFromProvinceName(), orders.getFromCityName(), orders.getFromAreaName());
        holder.binding.tvStartingPoint.setText(fromLocation);

        //终点
        String toLocation = String.format("%s %s %s", orders.getToProvinceName(), orders.getToCityName(), orders.getToAreaName());
        holder.binding.tvDestination.setText(toLocation);

        // With releaseType 1 the total price is shown, and any value below 10 shows a fixed label
        // instead of a price. For other types a price of 0 falls back to the per-ton freight price
        // with a per-ton suffix: for example, price 0 and goodsFreightPrice 35 give "￥ " plus
        // Utils.setTonnage(35) plus "/吨". Price 5 gives the fixed label.
        if (orders.getReleaseType() == 1) {
            String freight = orders.getPrice() < 10 ? "面议" : String.format("￥ %s", Utils.setTonnage(orders.getPrice()));
            holder.binding.tvOrderAmount.setText(freight);
        } else {
            String freight = "";
            if (orders.getPrice() == 0) {
                freight = orders.getGoodsFreightPrice() < 10 ? "面议" : String.format("￥ %s/吨", Utils.setTonnage(orders.getGoodsFreightPrice()));
            } else {
                freight = orders.getPrice() < 10 ? "面议" : String.format("￥ %s", Utils.setTonnage(orders.getPrice()));
            }
            holder.binding.tvOrderAmount.setText(freight);
        }

        //企业名称
        holder.binding.tvEnterprise.setText(orders.getEnterpriseName());

        //装车时间
        String startLoadTime = orders.getLoadCarDate();
        startLoadTime += StringUtils.isEmpty(orders.getStartloadCarTime()) ? "" : ("　" + orders.getStartloadCarTime());
        String loadTime = startLoadTime + (StringUtils.isEmpty(orders.getEndLoadCarTime()) ? "" : " - " + orders.getEndLoadCarTime());
        holder.binding.tvLoadTime.setText(String.format("装货时间：%s", loadTime));

        //备注
        holder.binding.tvRemark.setText(String.format("备注：%s", orders.getRemark()));
        // The remark text is always set, but its row is hidden when the remark is empty.
        holder.binding.lyRemark.setVisibility(!StringUtils.isEmpty(orders.getRemark()) ? View.VISIBLE : View.GONE);

        //客户名称
        if (orders.getDestination().size() > 0) {
            holder.binding.lyCustomer.setVisibility(View.VISIBLE);
            StringBuilder customer = new StringBuilder();
            for (int i = 0; i < orders.getDestination().size(); i++) {
                customer.append(orders.getDestination().get(i).getCustomerName());
                if (i < orders.getDestination().size() - 1) {
                    customer.append(",");
                }
            }
            holder.binding.tvCustomer.setText(String.format("客户：%s", customer));
        } else {
            holder.binding.lyCustomer.setVisibility(View.GONE);
        }

        //货物类型
        if (!StringUtils.isEmpty(orders.getInfoDesc())) {
            // infoDesc holds a JSON string parsed into InfoDesc on every bind, and only the
            // product type is shown from it.
            InfoDesc infoDesc = new Gson().fromJson(orders.getInfoDesc(), InfoDesc.class);
            holder.binding.tvCargoType.setText(infoDesc.getProdType());
        } else {
            holder.binding.tvCargoType.setText("");
        }

        // Hides the state-dependent buttons before the switch so a recycled row does not keep
        // buttons from an order in a different state.
        holder.binding.tvConfirmOrder.setVisibility(View.GONE);
        holder.binding.tvCancelOrder.setVisibility(View.GONE);
        holder.binding.lyLoadingTime.setVisibility(View.GONE);
        holder.binding.tvApplyCancellation.setVisibility(View.GONE);
        holder.binding.lySingle.setVisibility(View.GONE);

        // State codes, going by the labels set below: 0 awaiting confirmation, 1 accepted or
        // assigned, 2 in transit, 3 receipt under review, 4 review failed, 5 reviewed, 6 completed
        // and 99 cancelled. Any other value leaves the label and buttons as the recycled row had
        // them.
        switch (orders.getState()) {
            case 0:
                holder.binding.tvOrderState.setText("待确认");
                holder.binding.tvOrderState.setTextColor(context.getResources().getColor(R.color.color_2194FF));
                holder.binding.tvConfirmOrder.setVisibility(View.VISIBLE);
                holder.binding.tvCancelOrder.setVisibility(View.VISIBLE);
                holder.binding.lyEnterprise.setVisibility(View.VISIBLE);
                holder.binding.lyLoadingTime.setVisibility(View.VISIBLE);
                holder.binding.tvOrderInfo.setVisibility(View.GONE);
                holder.binding.tvStartShipping.setVisibility(View.GONE);
                holder.binding.tvConfirmService.setVisibility(View.GONE);
                break;
            case 1:
                // User type 1 sees one label for the accepted state, and every other type sees the
                // assigned label.
                holder.binding.tvOrderState.setText(Current.getMyUser().getUserType() == 1 ? "已接单" : "已分配");
                holder.binding.tvOrderState.setTextColor(context.getResources().getColor(R.color.color_2194FF));
                holder.binding.tvOrderInfo.setText("订单详情");
                holder.binding.tvStartShipping.setText("确认装车");

                holder.binding.tvOrderInfo.setVisibility(View.VISIBLE);
                holder.binding.tvStartShipping.setVisibility(View.VISIBLE);
                holder.binding.tvConfirmService.setVisibility(View.GONE);

                // The cancel-request button shows only when goodsCarNum is empty. While cancelling
                // is 1 it shows the in-progress text and is disabled, so a second request cannot
                // be sent.
                if (StringUtils.isEmpty(orders.getGoodsCarNum())) {
                    holder.binding.tvApplyCancellation.setVisibility(View.VISIBLE);
                    holder.binding.tvApplyCancellation.setText(orders.getCancelling() == 1 ? "取消运单中" : "取消运单");
                    holder.binding.tvApplyCancellation.setEnabled(orders.getCancelling() != 1);
                }
                break;
            case 2:
                holder.binding.tvOrderState.setText("运输中");
                holder.binding.tvOrderState.setTextColor(context.getResources().getColor(R.color.colorAccent3));
                holder.binding.tvOrderInfo.setText("订单详情");
                holder.binding.tvOrderInfo.setVisibility(View.VISIBLE);
                // The text set on tvStartShipping is also the key the click handler matches on, so
                // changing any of these labels changes where the tap goes.
                holder.binding.tvStartShipping.setText("提交回执单");
                holder.binding.tvStartShipping.setVisibility(View.VISIBLE);
                holder.binding.tvConfirmService.setVisibility(View.GONE);

                if (StringUtils.isEmpty(orders.getGoodsCarNum())) {
                    holder.binding.tvApplyCancellation.setVisibility(View.VISIBLE);
                    holder.binding.tvApplyCancellation.setText(orders.getCancelling() == 1 ? "取消运单中" : "取消运单");
                    holder.binding.tvApplyCancellation.setEnabled(orders.getCancelling() != 1);
                }
                break;
            case 3:
                holder.binding.tvOrderState.setText("回执审核中");
                holder.binding.tvOrderState.setTextColor(context.getResources().getColor(R.color.color_084F));
                holder.binding.tvOrderInfo.setText("订单详情");
                holder.binding.tvOrderInfo.setVisibility(View.VISIBLE);
                holder.binding.tvStartShipping.setText("编辑回执单");
                holder.binding.tvStartShipping.setVisibility(View.VISIBLE);
                holder.binding.lySingle.setVisibility(View.VISIBLE);
                holder.binding.tvConfirmService.setVisibility(View.GONE);
                break;
            case 4:
                holder.binding.tvOrderState.setText("审核失败");
                holder.binding.tvOrderState.setTextColor(context.getResources().getColor(R.color.color_F425D));
                holder.binding.tvStartShipping.setText("重新提交回执单");
                holder.binding.tvOrderInfo.setText("查看失败详情");

                holder.binding.tvOrderInfo.setVisibility(View.VISIBLE);
                holder.binding.tvStartShipping.setVisibility(View.VISIBLE);
                holder.binding.lySingle.setVisibility(View.VISIBLE);
                holder.binding.tvConfirmService.setVisibility(View.GONE);
                break;
            case 5:
                holder.binding.tvOrderState.setText("已审核");
                holder.binding.tvOrderState.setTextColor(context.getResources().getColor(R.color.listen_button));
                holder.binding.tvStartShipping.setVisibility(View.GONE);
                holder.binding.tvOrderInfo.setVisibility(View.VISIBLE);
                holder.binding.tvOrderInfo.setText("订单详情");
                holder.binding.lySingle.setVisibility(View.VISIBLE);
                holder.binding.tvConfirmService.setVisibility(View.GONE);
                break;
            case 6:
                holder.binding.tvOrderState.setText("订单已完成");
                holder.binding.tvOrderState.setTextColor(context.getResources().getColor(R.color.listen_button));
                holder.binding.tvStartShipping.setVisibility(View.GONE);
                holder.binding.tvOrderInfo.setVisibility(View.VISIBLE);
                holder.binding.tvConfirmService.setVisibility(View.GONE);
                holder.binding.tvOrderInfo.setText("订单详情");
                break;
            case 99:
                holder.binding.tvOrderState.setText("已取消");
                holder.binding.tvOrderState.setTextColor(context.getResources().getColor(R.color.color_B3B8BD));
                holder.binding.tvOrderInfo.setVisibility(View.VISIBLE);
                holder.binding.tvOrderInfo.setText("订单详情");
                holder.binding.tvStartShipping.setVisibility(View.GONE);
                holder.binding.tvConfirmService.setVisibility(View.GONE);
                break;
        }

        // Runs after the switch, so it overrides it: unless getIsInside() is "3", users whose type
        // is not 1 lose the shipping, service and cancellation buttons. Cancelled orders that have
        // a car id get the re-specify button instead.
        if (!HttpPath.getIsInside().equals("3") && Current.getMyUser().getUserType() != 1) {
            if (!StringUtils.isEmpty(orders.getCarId()) && orders.getState() == 99) {
                holder.binding.tvSpecifyAgain.setVisibility(View.VISIBLE);
            }
            holder.binding.tvStartShipping.setVisibility(View.GONE);
            holder.binding.tvConfirmService.setVisibility(View.GONE);
            holder.binding.tvApplyCancellation.setVisibility(View.GONE);
        }

        // This local shadows the listener field, so the lambda reaches the callback interface
        // through this.listener. One handler serves all seven buttons and dispatches on the view
        // id, using the order captured for this bind.
        View.OnClickListener listener = v -> {
            int id = v.getId();
            switch (id) {
                case R.id.tvConfirmOrder:
                case R.id.tvSpecifyAgain:
                    goConfirmOrder(orders);
                    break;
                case R.id.tvCancelOrder:
                    if (this.listener != null) this.listener.cancelOrder(orders);
                    break;
                case R.id.tvApplyCancellation:
                    if (this.listener != null) this.listener.applyCancellation(orders);
                    break;
                case R.id.tvOrderInfo://订单详情
                    Intent intent1 = new Intent(context, OrderDetailActivity.class);
                    intent1.putExtra("orderInfo", orders.getId());
                    // Passes the price text already formatted in the row, so the detail screen
                    // receives the same string, for example a fixed label or a per-ton amount.
                    intent1.putExtra("freight", holder.binding.tvOrderAmount.getText());
                    context.startActivity(intent1);
                    break;
                case R.id.tvStartShipping:
                    // The three receipt labels open SingleReceiptActivity with the whole order and
                    // orderType 1. Any other text, which from the switch is the load confirmation
                    // of state 1, goes to listener.loading. Both paths do nothing when no listener
                    // is set.
                    String state = holder.binding.tvStartShipping.getText().toString();
                    if (this.listener != null) {
                        if ("重新提交回执单".equals(state) ||
                                "提交回执单".equals(state) ||
                                "编辑回执单".equals(state)) {
                            // An empty order id shows an error toast instead of opening the
                            // receipt screen.
                            if (!StringUtils.isEmpty(orders.getId())) {
                                Intent intent = new Intent(context, SingleReceiptActivity.class);
                                intent.putExtra("singleReceipt", orders);
                                intent.putExtra("orderType", 1);
                                context.startActivity(intent);
                            } else {
                                ToastUtils.getInstance().showErrorToast("数据错误，请稍后再试");
                            }
                        } else {
                            this.listener.loading(orders);
                        }
                    }
                    break;
                case R.id.tvConfirmService:
                    if (this.listener != null) this.listener.confirmService(orders);
                    break;
            }
        };

        holder.binding.tvApplyCancellation.setOnClickListener(listener);
        holder.binding.tvCancelOrder.setOnClickListener(listener);
        holder.binding.tvStartShipping.setOnClickListener(listener);
        holder.binding.tvConfirmService.setOnClickListener(listener);
        holder.binding.tvOrderInfo.setOnClickListener(listener);
        holder.binding.tvConfirmOrder.setOnClickListener(listener);
        holder.binding.tvSpecifyAgain.setOnClickListener(listener);

        //订单详情
        holder.itemView.setOnClickListener(v -> {
            Intent intent1 = new Intent(context, OrderDetailActivity.class);
            intent1.putExtra("orderInfo", orders.getId());
            intent1.putExtra("freight", holder.binding.tvOrderAmount.getText());
            context.startActivity(intent1);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Binds the generated view binding once per inflated view, so later binds reuse the looked-up
     * child views.
     */
    class OrderListHolder extends RecyclerView.ViewHolder {
        ListitemOrdersBinding binding;

        public OrderListHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = ListitemOrdersBinding.bind(itemView);
        }
    }

    /**
     * 确认司机车辆后的下一步
     *
     * @param item 运单信息
     */
    private void goConfirmOrder(Orders item) {
        // The user's state must be 1. User type 2 skips the driver verification check, while every
        // other type also needs driverIsVerification equal to 1. Any failure shows a notice dialog
        // with isExist 2, whose item taps do nothing.
        if (Current.getMyUser().getState() == 1) {
            if (Current.getMyUser().getUserType() != 2) {
                if (Current.getMyUser().getDriverIsVerification() == 1) {
                    checkCar(item);
                } else {
                    showCarMsgDialog(item, "您的信息暂未认证通过，请稍后", 2);
                }
            } else {
                checkCar(item);
            }
        } else {
            showCarMsgDialog(item, "您的信息暂未认证通过，请稍后", 2);
        }
    }

    /**
     * 判断车是否有问题
     *
     * @param item 运单数据
     */
    private void checkCar(Orders item) {
        // Without a car id, ConfirmActivity opens to choose a driver and vehicle. With a car id,
        // state 0 needs carState 2 before listener.confirmReceiptOrder is called, and any other
        // car state offers to edit the car. State 99 reopens ConfirmActivity, and other states do
        // nothing.
        if (!StringUtils.isEmpty(item.getCarId())) {
            if (item.getState() == 0) {
                if (item.getCarState() != 2) {
                    showCarMsgDialog(item, "车辆信息有误，是否修改!", 1);
                } else {
                    if (this.listener != null)
                        this.listener.confirmReceiptOrder(item);
                }
            } else if (item.getState() == 99) {
                Intent intent1 = new Intent(context, ConfirmActivity.class);
                intent1.putExtra("orderInfo", item);
                context.startActivity(intent1);
            }
        } else {
            Intent intent1 = new Intent(context, ConfirmActivity.class);
            intent1.putExtra("orderInfo", item);
            context.startActivity(intent1);
        }
    }

    /**
     * 车辆信息异常提示
     *
     * @param item    运单数据
     * @param msg     提示内容
     * @param isExist 是否点击修改车辆信息
     */
    private void showCarMsgDialog(Orders item, String msg, int isExist) {
        // The dialog is shown before its item listener is set. Only item position 1, and only when
        // isExist is 1, opens CarInfoActivity with a Car carrying just the plate and id from the
        // order.
        NormalDialog dialog = new NormalDialog(context);
        dialog.setContent(msg);
        dialog.show();
        dialog.setOnItemsClickListener((content, position) -> {
            if (isExist == 1 && position == 1) {
                Car car = new Car();
                car.setCarNum(item.getCarNum());
                car.setId(item.getCarId());
                Intent intent1 = new Intent(context, CarInfoActivity.class);
                intent1.putExtra("car", car);
                context.startActivity(intent1);
            }
        });
    }

    /**
     * Callbacks the host implements. Each receives the order bound to the tapped row, and the
     * adapter itself does no network or state change for them.
     */
    public interface OrderListListener {
        //申请取消
        void applyCancellation(Orders orders);

        //取消订单
        void cancelOrder(Orders orders);

        //装货
        void loading(Orders orders);

        void confirmService(Orders orders);

        //确认接单
        void confirmReceiptOrder(Orders orders);
    }
}

/*
 * Drives the shopping-cart screen. It asks CustomCarModel for the cart, keeps the returned goods
 * and warehouses in two lists it owns, and tracks which goods are ticked through each item's
 * selectItem flag. Loading a cart ticks every item. After that, taps toggle single items or all of
 * them, and every change recomputes the bottom total and the select-all state. Deletion and
 * checkout act only on ticked items. The model reports back through the success and failure
 * callbacks, and each of those hides the dialog.
 */
package com.lorvalin.oil.customer.presenter.main;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.tools.string.DoubleUtil;
import com.example.commonlib.tools.string.PriceUtil;
import com.lorvalin.oil.customer.bean.CarBean;
import com.lorvalin.oil.customer.bean.GoodsList;
import com.lorvalin.oil.customer.bean.WareHouseList;
import com.lorvalin.oil.customer.model.main.CustomCarModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class CustomCarPresenter extends PresenterManager<ICustomCarContact.ICustomCarView> implements ICustomCarContact.ICustomCarPresenter{

    private CustomCarModel model;

    private CarBean carBean;
    /**
     * Live list handed to the view by getCarList. It is cleared and refilled in place on every
     * load and never replaced, so the view's reference stays valid.
     */
    private List<GoodsList> carList;
    private List<WareHouseList> wareHouseLists;

    @Inject
    public CustomCarPresenter(CustomCarModel model){
        this.model=model;
        carList=new ArrayList<>();
        wareHouseLists=new ArrayList<>();
    }

    /********************************************************************************************************************************************
     * 请求数据
     * ******************************************************************************************************************************************/
    public void getCarData(boolean isShowDailog){
        // isShowDailog lets a silent reload skip beforeRequest. The request carries no parameters.
        if (isShowDailog){
            beforeRequest();
        }
        WeakHashMap<String, Object> params=new WeakHashMap<>();
        model.reqCarData(params,this);
    }

    /**
     * Deletes the ticked items by collecting their shopping_car_id values. With none ticked it
     * only shows a prompt and sends nothing; otherwise it posts sub_type "reset" with the id list.
     */
    public void delGoods(){
        List<Long> delShopIds=new ArrayList<>();
        for (GoodsList good : carList) {
            if (good.selectItem){
                delShopIds.add(good.shopping_car_id);
            }
        }
        if (delShopIds.size()==0){
            mView.showMsg("请选择商品");
            return;
        }
        beforeRequest();
        WeakHashMap<String, Object> params=new WeakHashMap<>();
        params.put("sub_type","reset");
        params.put("sub_car_id_list",delShopIds);
        model.reqDelGoods(params,this);
    }

    @Override
    public void resCarListSuccess(CarBean carBean) {
        this.carBean=carBean;
        // Clearing before addAll makes a reload replace the lists rather than append to them. A
        // null list in the response leaves that list empty.
        if (carList.size()>0){
            carList.clear();
        }
        if (wareHouseLists.size()>0){
            wareHouseLists.clear();
        }
        if (carBean.warehouse_list!=null){
            wareHouseLists.addAll(carBean.warehouse_list);
        }
        if (carBean.shopping_car_list!=null){
            carList.addAll(carBean.shopping_car_list);
        }
        // Every freshly loaded item starts ticked. This also pushes the list to the adapter and
        // sets the total.
        allItemSelected(true);
        mView.hideDialog();
    }

    @Override
    public void resDelSuccess() {
        // carList is left as it was here; carDelSuccess is the view's cue to react to the
        // deletion.
        mView.hideDialog();
        mView.carDelSuccess();
        mView.adapterNotify();
    }

    @Override
    public void respondDataFail(String message) {
        mView.hideDialog();
        mView.showMsg(message);
    }

    @Override
    public void respondError(String message) {
        mView.hideDialog();
        mView.showMsg(message);
    }



    /***************************************************************************************************************************************
     *
     * Adapter
     * **************************************************************************************************************************************/
    public void allItemSelected(boolean isSelect){
        // Gives every item the same flag, then pushes the whole list and recomputes the total. On
        // an empty cart the sum starts and stays at 0.0.
        for (GoodsList item : carList) {
            item.selectItem=isSelect;
        }
        mView.adapterNotify(carList);
        calcuPrice();
    }

    public List<GoodsList> commitCarData(){
        // Returns a new list of the ticked items in cart order. The item objects themselves are
        // the same ones held in carList.
        List<GoodsList> selectList=new ArrayList<>();
        for (GoodsList item : carList) {
            if (item.selectItem){
                selectList.add(item);
            }
        }
        return selectList;
    }

    public void isExitHide(){
        // isAllSelect turns true as soon as one item is unticked and stays false when all are
        // ticked or the cart is empty. For example, three items with one unticked pass true to
        // setSelectExitHide.
        boolean isAllSelect=false;
        for (GoodsList item : carList) {
            if (!item.selectItem){
                isAllSelect=true;
                break;
            }
        }
        mView.setSelectExitHide(isAllSelect);
    }

    public List<GoodsList> getCarList() {
        return carList;
    }

    public void selectItem(GoodsList item,int position){
        // Toggles only this item and refreshes just its row. It then recomputes the total and the
        // select-all state, in that order.
        if (item.selectItem){
            item.selectItem=false;
        }else {
            item.selectItem=true;
        }
        mView.adapterNotifyItem(position);
        calcuPrice();
        isExitHide();
    }

    public void calcuPrice() {
        // Sums expect_amount, parsed with PriceUtil, over ticked items only, and rounds once at
        // the end by passing 2 to roundToStr. For example, ticked 12.5 and 7.3 with an unticked
        // 100 give 19.8 before rounding.
        double sumPrice=0.0d;
        for (GoodsList item : carList) {
            if (item.selectItem){
                double price=PriceUtil.changeStrToDouble(item.expect_amount);
                sumPrice+= price;
            }
        }
        String sumPriceStr= DoubleUtil.roundToStr(sumPrice,2);
        mView.setBottomCash(sumPriceStr);
    }

    public List<WareHouseList> getWareHouseLists() {
        return wareHouseLists;
    }
}

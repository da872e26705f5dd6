/*
 * Runs a three-tab health section whose tab labels and pages come from a category request.
 * initData starts that request with this fragment as callback and wires the three tab headers. On
 * a successful reply the first three categories name the buttons, and each category's abbreviation
 * seeds one HealthDetailsFragment in the pager; a failure shows a toast. A header tap moves the
 * pager to the matching index and restyles the buttons through stateShow.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.fragment.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.home.adapter.HomePagerTabAdapter;
import com.dalvoto.morebeauty.home.fragment.discovery.bean.CategoryBean;
import com.dalvoto.morebeauty.home.fragment.discovery.bean.CategoryDataBean;
import com.dalvoto.morebeauty.home.fragment.discovery.controller.CategoryController;
import com.dalvoto.morebeauty.home.fragment.discovery.fragment.fragment.controller.HealthDetailsFragment;
import com.dalvoto.morebeauty.home.fragment.discovery.model.CategoryModel;
import com.dalvoto.morebeauty.home.fragment.discovery.model.CategoryModelImpl;
import com.dalvoto.morebeauty.util.ToastUtil;
import com.dalvoto.morebeauty.view.NoTouchScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HealthEncyclopediaFragment extends BaseFragment implements View.OnClickListener, CategoryController {
    @BindView(R.id.women_health_ll)
    LinearLayout women_health_ll;
    @BindView(R.id.women_health_btn)
    Button women_health_btn;
    @BindView(R.id.women_security_ll)
    LinearLayout women_security_ll;
    @BindView(R.id.women_security_btn)
    Button women_security_btn;
    @BindView(R.id.notorious_ll)
    LinearLayout notorious_ll;
    @BindView(R.id.notorious_btn)
    Button notorious_btn;
    @BindView(R.id.health_encyclopedia_vp)
    NoTouchScrollViewPager health_encyclopedia_vp;
    /**
     * One model per fragment; its replies arrive in getCategorySuccess or getCategoryFail.
     */
    private CategoryModel categoryModel = new CategoryModelImpl();

    public static HealthEncyclopediaFragment newInstance(String mark) {
        HealthEncyclopediaFragment fragment = new HealthEncyclopediaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mark", mark);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_health_encyclopedia, null);
    }

    @Override
    public void initData() {
        // The pager has no adapter until the success callback sets one.
        categoryModel.getCategory(this, getContext());
        women_health_ll.setOnClickListener(this);
        women_security_ll.setOnClickListener(this);
        notorious_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.women_health_ll:
                // Indices 0, 1 and 2 follow the category order from the reply.
                health_encyclopedia_vp.setCurrentItem(0);
                stateShow(women_health_btn, women_security_btn, notorious_btn);
                break;
            case R.id.women_security_ll:
                health_encyclopedia_vp.setCurrentItem(1);
                stateShow(women_security_btn, women_health_btn, notorious_btn);
                break;
            case R.id.notorious_ll:
                health_encyclopedia_vp.setCurrentItem(2);
                // The two unselected buttons get the same look, so their order here does not
                // matter.
                stateShow(notorious_btn, women_security_btn, women_health_btn);
                break;
        }
    }

    //显示选中
    private void stateShow(Button btn_1, Button btn_2, Button btn_3) {
        // The selected button is enabled with white text; the other two are disabled with gray
        // text.
        btn_1.setEnabled(true);
        btn_1.setTextColor(getContext().getResources().getColor(R.color.white));
        btn_2.setEnabled(false);
        btn_2.setTextColor(getContext().getResources().getColor(R.color.main_gray));
        btn_3.setEnabled(false);
        btn_3.setTextColor(getContext().getResources().getColor(R.color.main_gray));

    }

    @Override
    public void getCategorySuccess(CategoryBean categoryBean) {
        // Only a reply whose err equals "成功" is used; any other value leaves buttons and pager
        // unchanged, with no toast.
        if ("成功".equals(categoryBean.getErr())) {
            // Indices 0 to 2 are read, so a list shorter than three throws.
            List<CategoryDataBean> dataBeanList = categoryBean.getRst().getData();
            women_health_btn.setText(dataBeanList.get(0).getName());
            women_security_btn.setText(dataBeanList.get(1).getName());
            notorious_btn.setText(dataBeanList.get(2).getName());
            // Page i pairs with button i, matching the indices used in onClick.
            List<Fragment> fragmentList = new ArrayList<>(3);
            fragmentList.add(HealthDetailsFragment.newInstance(dataBeanList.get(0).getAbbreviation()));
            fragmentList.add(HealthDetailsFragment.newInstance(dataBeanList.get(1).getAbbreviation()));
            fragmentList.add(HealthDetailsFragment.newInstance(dataBeanList.get(2).getAbbreviation()));
            HomePagerTabAdapter adapter = new HomePagerTabAdapter(getChildFragmentManager(), fragmentList);
            health_encyclopedia_vp.setAdapter(adapter);
            // A limit of 3 with three pages keeps every page alive once created.
            health_encyclopedia_vp.setOffscreenPageLimit(3);
        }
    }

    @Override
    public void getCategoryFail(String err) {
        // Only the failure path shows a message.
        ToastUtil.showError(getContext(), err);
    }
}

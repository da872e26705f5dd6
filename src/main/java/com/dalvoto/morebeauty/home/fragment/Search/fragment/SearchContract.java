/*
 * Declares the search screen's contract between view, presenter and model: the model fetches data
 * asynchronously and reports through getInfoListener, and the view receives the resulting lists.
 * The presenter base class gives each operation an empty body, so a subclass overrides only what
 * it uses and a call that is not overridden does nothing. Search results are paged: one call
 * starts a search and load-more calls continue it.
 */
package com.dalvoto.morebeauty.home.fragment.Search.fragment;

import com.altato.core.mvpbase.BaseModel;
import com.altato.core.mvpbase.BasePresent;
import com.altato.core.mvpbase.BaseView;
import com.altato.net.bean.SearchAdvice_Models;
import com.altato.net.bean.SearchEveryBodySearch_Bean;
import com.altato.net.bean.SearchSouSuo_Bean;
import com.altato.net.bean.SearchSouSuo_Models;

import java.util.List;

public interface SearchContract {
    interface SearchContractView extends BaseView {
        void loadComplete();

        void setSearchAdvanceView(SearchAdvice_Models searchAdvice_models);

        void setSearchSouSuoView(List<SearchSouSuo_Bean> searchSouSuo_beans);

        void setLoadMoreView(List<SearchSouSuo_Bean> searchSouSuo_beans);

        void setEveryBodySearchView(List<SearchEveryBodySearch_Bean> searchEveryBodySearch_beans);

        void setGuessYourLike(List<SearchSouSuo_Bean> searchSouSuo_beans);

        void setMoreGuessYourLike(List<SearchSouSuo_Bean> searchSouSuo_beans);
    }

    //p层的操作
    abstract class SearchContractPresent extends BasePresent<SearchContractModel, SearchContractView> {
        void showMoreData() {}

        void showSearchAdvance(String name) {}

        void showSearchSouSuo(String name, int type, int is_has_coupon) {}

        /**
         * In SearchModel the price-filter variant stores the filter, and a positive maxPrice makes
         * later load-more requests send it again.
         */
        void showSearchSouSuo(String name, int type, int is_has_coupon, int maxPrice, int minPrice, int priceSection) {}

        void showEveryBodySearch() {}

        void showGuessYourLike() {}

        void showMoreGuessYourLike() {}
    }

    /**
     * In SearchModel, getDataComplete fires after a success whose reply reports no next page, and
     * on its own when load-more finds no further page; getInfoFailed fires only on transport
     * failure.
     */
    interface getInfoListener<T> {
        void getInfoSuccess(T t);

        void getInfoFailed();

        void getDataComplete();
    }

    interface SearchContractModel extends BaseModel {
        void getEveryBodySearch(getInfoListener<List<SearchEveryBodySearch_Bean>> getInfoListener);

        void getSearchAdvance(String name, getInfoListener<SearchAdvice_Models> getInfoListener);

        void getSearchSousuo(String name, int type, int is_has_coupon, getInfoListener<SearchSouSuo_Models> getInfoListener);

        void getSearchSousuo(String name, int type, int is_has_coupon, int maxPrice, int minPrice, int priceSection, getInfoListener<SearchSouSuo_Models> getInfoListener);

        /**
         * Takes no query arguments: it reuses those stored by the last getSearchSousuo call, so a
         * search must run first.
         */
        void getLoadMoreData(getInfoListener<SearchSouSuo_Models> getInfoListener);

        void getGuessYourLike(getInfoListener<SearchSouSuo_Models> getInfoListener);

        void getMoreGuessYourLike(getInfoListener<SearchSouSuo_Models> getInfoListener);
    }
}

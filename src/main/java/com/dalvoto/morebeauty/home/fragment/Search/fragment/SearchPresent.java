/*
 * Presenter for the search screen: each show method asks mModel for one dataset and hands any
 * non-null result to view. The mModel and view fields come from
 * SearchContract.SearchContractPresent, so both must be attached before any show call. Each
 * request passes an anonymous getInfoListener: getInfoSuccess pushes data to the view,
 * getDataComplete calls view.loadComplete to end the loading state, and getInfoFailed takes no
 * action.
 */
package com.dalvoto.morebeauty.home.fragment.Search.fragment;

import com.altato.net.bean.SearchAdvice_Models;
import com.altato.net.bean.SearchEveryBodySearch_Bean;
import com.altato.net.bean.SearchSouSuo_Models;

import java.util.List;

public class SearchPresent extends SearchContract.SearchContractPresent {

    @Override
    void showEveryBodySearch() {
        // Popular searches arrive as a list that goes to the view unchanged; a null list is
        // skipped, but loadComplete still runs through getDataComplete.
        mModel.getEveryBodySearch(new SearchContract.getInfoListener<List<SearchEveryBodySearch_Bean>>() {
            @Override
            public void getInfoSuccess(List<SearchEveryBodySearch_Bean> list) {
                if (list != null) {
                    view.setEveryBodySearchView(list);
                }
            }

            @Override
            public void getDataComplete() {
                view.loadComplete();
            }

            @Override
            public void getInfoFailed() {

            }
        });
    }

    @Override
    void showSearchAdvance(String keyword) {
        // The keyword is passed to the model as typed, and the whole SearchAdvice_Models object
        // goes to the view, not a field of it.
        mModel.getSearchAdvance(keyword, new SearchContract.getInfoListener<SearchAdvice_Models>() {

            @Override
            public void getInfoSuccess(SearchAdvice_Models models) {
                if (models != null) {
                    view.setSearchAdvanceView(models);
                }
            }

            @Override
            public void getDataComplete() {
                view.loadComplete();
            }

            @Override
            public void getInfoFailed() {

            }
        });
    }

    @Override
    void showSearchSouSuo(String keyword, int param1, int param2) {
        // The keyword and both int parameters go to the model unchanged. Only the getData()
        // payload of the response reaches the view.
        mModel.getSearchSousuo(keyword, param1, param2, new SearchContract.getInfoListener<SearchSouSuo_Models>() {
            @Override
            public void getInfoSuccess(SearchSouSuo_Models models) {
                if (models != null) {
                    // The wrapper is unwrapped here, so setSearchSouSuoView gets only the data
                    // part.
                    view.setSearchSouSuoView(models.getData());
                }
            }

            @Override
            public void getDataComplete() {
                view.loadComplete();
            }

            @Override
            public void getInfoFailed() {

            }
        });
    }

    @Override
    void showMoreData() {
        // No paging arguments are passed from here. The next page comes back as
        // SearchSouSuo_Models, and its data goes to setLoadMoreView rather than replacing the
        // first results.
        mModel.getLoadMoreData(new SearchContract.getInfoListener<SearchSouSuo_Models>() {
            @Override
            public void getInfoSuccess(SearchSouSuo_Models models) {

                if (models != null) {
                    view.setLoadMoreView(models.getData());
                }
            }

            @Override
            public void getDataComplete() {
                view.loadComplete();
            }

            @Override
            public void getInfoFailed() {

            }
        });
    }

    @Override
    void showGuessYourLike() {
        mModel.getGuessYourLike(new SearchContract.getInfoListener<SearchSouSuo_Models>() {
            @Override
            public void getInfoSuccess(SearchSouSuo_Models models) {
                // This method and showMoreGuessYourLike check the view reference rather than the
                // result before calling getData().
                if (view != null) {
                    view.setGuessYourLike(models.getData());
                }
            }

            @Override
            public void getDataComplete() {
                view.loadComplete();
            }

            @Override
            public void getInfoFailed() {

            }
        });
    }

    @Override
    void showMoreGuessYourLike() {
        // Works like showGuessYourLike, but results go to setMoreGuessYourLike so the view can add
        // them to what it already shows.
        mModel.getMoreGuessYourLike(new SearchContract.getInfoListener<SearchSouSuo_Models>() {
            @Override
            public void getInfoSuccess(SearchSouSuo_Models models) {
                if (view != null) {
                    view.setMoreGuessYourLike(models.getData());
                }
            }

            @Override
            public void getDataComplete() {
                view.loadComplete();
            }

            @Override
            public void getInfoFailed() {

            }
        });
    }


}

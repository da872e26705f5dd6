/*
 * Loads search data over Retrofit and reports it through SearchContract.getInfoListener, keeping
 * the last query as state so paging can continue it. A getSearchSousuo call resets page to 1 and
 * stores the name, type and coupon flag, plus the price filter in the price overload. It then
 * fetches the first page. getLoadMoreData later resends those stored values with the current page
 * number, so a search must run first. searchSeq ties each load-more reply to the search that was
 * current when it was sent. Guess-you-like paging uses its own counter, guessPage, and the
 * suggestion and trending requests keep no state.
 */
package com.dalvoto.morebeauty.home.fragment.Search.fragment;

import com.altato.net.EnhancedCall;
import com.altato.net.EnhancedCallback;
import com.altato.net.Network;
import com.altato.net.bean.SearchAdvice_Models;
import com.altato.net.bean.SearchEveryBodySearch_Bean;
import com.altato.net.bean.SearchSouSuo_Models;
import com.altato.net.module.RspModelForList;
import com.altato.net.module.RspSearchAdvice_Models;
import com.altato.net.module.RspSearchSouSuo_Models;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchModel implements SearchContract.SearchContractModel {
    /**
     * Next page to request. It is 1 after a search starts and rises by one after each reply that
     * reports a further page. It stays 0 until the first search, and a value below 2 means there
     * is no further page to load.
     */
    int page;
    String name;
    int type;
    int maxPrice;
    int minPrice;
    int priceSection;
    //是否只展示有优惠券的
    int is_has_coupon;
    /**
     * Counts searches, so a load-more reply that arrives after a newer search has started is ignored.
     */
    int searchSeq;

    @Override
    public void getEveryBodySearch(final SearchContract.getInfoListener<List<SearchEveryBodySearch_Bean>> getInfoListener) {
        // Only a successful reply reaches the listener. An empty or unsuccessful body calls no
        // listener method, and a transport failure calls getInfoFailed.
        Call<RspModelForList<List<SearchEveryBodySearch_Bean>>> call = Network.remote().getEveryBodySearch();
        call.enqueue(new Callback<RspModelForList<List<SearchEveryBodySearch_Bean>>>() {
            @Override
            public void onResponse(Call<RspModelForList<List<SearchEveryBodySearch_Bean>>> call, Response<RspModelForList<List<SearchEveryBodySearch_Bean>>> response) {
                RspModelForList<List<SearchEveryBodySearch_Bean>> rsp = response.body();
                if (rsp != null) {
                    if (rsp.success()) {
                        getInfoListener.getInfoSuccess(rsp.getRst());
                    }
                }
            }

            @Override
            public void onFailure(Call<RspModelForList<List<SearchEveryBodySearch_Bean>>> call, Throwable throwable) {
                getInfoListener.getInfoFailed();
            }
        });
    }

    @Override
    public void getSearchAdvance(String name, final SearchContract.getInfoListener<SearchAdvice_Models> getInfoListener) {
        Call<RspSearchAdvice_Models> call = Network.remote().getSearchAdvice(name);
        call.enqueue(new Callback<RspSearchAdvice_Models>() {
            @Override
            public void onResponse(Call<RspSearchAdvice_Models> call, Response<RspSearchAdvice_Models> response) {
                RspSearchAdvice_Models rsp = response.body();
                if (rsp != null) {
                    if (rsp.success()) {
                        getInfoListener.getInfoSuccess(rsp.getRst());
                    }
                }
            }

            @Override
            public void onFailure(Call<RspSearchAdvice_Models> call, Throwable throwable) {
                getInfoListener.getInfoFailed();
            }
        });

    }

    @Override
    public void getSearchSousuo(String name, int type, int is_has_coupon, final SearchContract.getInfoListener<SearchSouSuo_Models> getInfoListener) {
        // Resetting page here starts a new result sequence; the request below is always for page
        // 1.
        page = 1;

        this.name = name;
        this.type = type;
        this.is_has_coupon = is_has_coupon;
        // Zeroing maxPrice makes getLoadMoreData choose the unfiltered request; minPrice and
        // priceSection keep their old values but then go unused.
        this.maxPrice = 0;
        // Invalidates load-more requests still in flight for the previous query.
        searchSeq++;

        Call<RspSearchSouSuo_Models> call = Network.remote().getSearchSouSuoData(page + "", name, type, is_has_coupon);
        call.enqueue(new Callback<RspSearchSouSuo_Models>() {
            @Override
            public void onResponse(Call<RspSearchSouSuo_Models> call, Response<RspSearchSouSuo_Models> response) {

                RspSearchSouSuo_Models rsp = response.body();
                if (rsp != null) {
                    if (rsp.success()) {
                        getInfoListener.getInfoSuccess(rsp.getRst());
                        // Example: a first page with hasNext true leaves page at 2, so load-more
                        // requests page 2. With hasNext false, page stays 1 and getLoadMoreData
                        // reports completion without a request.
                        if (rsp.getRst().getPageInfo().isHasNext()) {
                            page++;
                        } else {
                            getInfoListener.getDataComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RspSearchSouSuo_Models> call, Throwable throwable) {
                getInfoListener.getInfoFailed();
            }
        });
    }

    @Override
    public void getSearchSousuo(String name, int type, int is_has_coupon, int maxPrice, int minPrice, int priceSection, final SearchContract.getInfoListener<SearchSouSuo_Models> getInfoListener) {
        page = 1;

        this.name = name;
        this.type = type;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.priceSection = priceSection;
        this.is_has_coupon = is_has_coupon;
        searchSeq++;

        // Same as the other overload, except that the price filter is stored and sent, and a
        // positive maxPrice makes later load-more calls send it again.
        Call<RspSearchSouSuo_Models> call = Network.remote().getSearchSouSuoData(page + "", name, type, is_has_coupon, maxPrice, minPrice, priceSection);
        call.enqueue(new Callback<RspSearchSouSuo_Models>() {
            @Override
            public void onResponse(Call<RspSearchSouSuo_Models> call, Response<RspSearchSouSuo_Models> response) {

                RspSearchSouSuo_Models rsp = response.body();
                if (rsp != null) {
                    if (rsp.success()) {
                        getInfoListener.getInfoSuccess(rsp.getRst());
                        if (rsp.getRst().getPageInfo().isHasNext()) {
                            page++;
                        } else {
                            getInfoListener.getDataComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RspSearchSouSuo_Models> call, Throwable throwable) {
                getInfoListener.getInfoFailed();
            }
        });
    }

    @Override
    public void getLoadMoreData(final SearchContract.getInfoListener<SearchSouSuo_Models> getInfoListener) {
        // Below 2 means either no search has run or the last reply had no next page, so the
        // listener is told the data is complete and no request is made.
        if (page < 2) {
            getInfoListener.getDataComplete();
        } else {
            // Captured so the reply can be compared with searchSeq when it arrives. Example: a
            // load-more sent while searchSeq is 3 is dropped if a new search has raised it to 4 by
            // then.
            final int seq = searchSeq;
            Call<RspSearchSouSuo_Models> call;
            // A positive maxPrice marks a search begun by the price overload; the plain search
            // sets it to 0.
            if (maxPrice > 0) {
                call = Network.remote().getSearchSouSuoData(page + "", name, type, is_has_coupon, maxPrice, minPrice, priceSection);
            } else {
                call = Network.remote().getSearchSouSuoData(page + "", name, type, is_has_coupon);
            }
            call.enqueue(new Callback<RspSearchSouSuo_Models>() {
                @Override
                public void onResponse(Call<RspSearchSouSuo_Models> call, Response<RspSearchSouSuo_Models> response) {
                    if (seq != searchSeq) {
                        return;
                    }

                    RspSearchSouSuo_Models rsp = response.body();
                    if (rsp != null) {
                        if (rsp.success()) {
                            getInfoListener.getInfoSuccess(rsp.getRst());
                            // On success the page counter moves on, so the next load-more asks for
                            // the following page.
                            if (rsp.getRst().getPageInfo().isHasNext()) {
                                page++;
                            } else {
                                getInfoListener.getDataComplete();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RspSearchSouSuo_Models> call, Throwable throwable) {
                    getInfoListener.getInfoFailed();
                }
            });

        }
    }

    @Override
    public void getGuessYourLike(final SearchContract.getInfoListener<SearchSouSuo_Models> getInfoListener) {
        // guessPage is a separate counter, so guess-you-like paging never disturbs search paging.
        guessPage = 1;
        // The request carries no page number. guessPage only decides whether getMoreGuessYourLike
        // sends a request.
        EnhancedCall<RspSearchSouSuo_Models> call = new EnhancedCall<>(Network.remote().getSearchGuessYourLike());
        // dataClassName passes the reply class as a runtime value, since the generic type argument
        // is erased.
        call.dataClassName(RspSearchSouSuo_Models.class).enqueue(new EnhancedCallback<RspSearchSouSuo_Models>() {
            @Override
            public void onResponse(Call<RspSearchSouSuo_Models> call, Response<RspSearchSouSuo_Models> response) {
                RspSearchSouSuo_Models rsp = response.body();
                if (rsp != null) {
                    if (rsp.success()) {
                        getInfoListener.getInfoSuccess(rsp.getRst());
                        if (rsp.getRst().getPageInfo().isHasNext()) {
                            guessPage++;
                        } else {
                            getInfoListener.getDataComplete();
                        }
                    }
                }
            }

            // The cached reply is handled the same way as a live one: its rst goes to the
            // listener, then guessPage advances or completion is signalled.
            @Override
            public void onGetCache(RspSearchSouSuo_Models cache) {
                getInfoListener.getInfoSuccess(cache.getRst());
                if (cache.getRst().getPageInfo().isHasNext()) {
                    guessPage++;
                } else {
                    getInfoListener.getDataComplete();
                }
            }

            @Override
            public void onFailure(Call<RspSearchSouSuo_Models> call, Throwable throwable) {
                getInfoListener.getInfoFailed();
            }
        });
    }

    /**
     * Guess-you-like counterpart of page. It is 1 after getGuessYourLike starts and rises after
     * each reply with a further page; below 2, getMoreGuessYourLike makes no request.
     */
    private int guessPage;

    @Override
    public void getMoreGuessYourLike(final SearchContract.getInfoListener<SearchSouSuo_Models> getInfoListener) {
        // Example: the first guess reply reports hasNext, so guessPage becomes 2 and this method
        // sends the same request again. If that reply reported no next page, guessPage stays 1 and
        // the listener only gets getDataComplete.
        if (guessPage < 2) {
            getInfoListener.getDataComplete();
        } else {
            EnhancedCall<RspSearchSouSuo_Models> call = new EnhancedCall<>(Network.remote().getSearchGuessYourLike());
            call.dataClassName(RspSearchSouSuo_Models.class).enqueue(new EnhancedCallback<RspSearchSouSuo_Models>() {
                @Override
                public void onResponse(Call<RspSearchSouSuo_Models> call, Response<RspSearchSouSuo_Models> response) {
                    RspSearchSouSuo_Models rsp = response.body();
                    if (rsp != null) {
                        if (rsp.success()) {
                            getInfoListener.getInfoSuccess(rsp.getRst());
                            if (rsp.getRst().getPageInfo().isHasNext()) {
                                guessPage++;
                            } else {
                                getInfoListener.getDataComplete();
                            }
                        }
                    }
                }

                @Override
                public void onGetCache(RspSearchSouSuo_Models cache) {
                    // Here the cached reply is checked for null and success before use, as in
                    // onResponse.
                    if (cache != null) {
                        if (cache.success()) {
                            getInfoListener.getInfoSuccess(cache.getRst());
                            if (cache.getRst().getPageInfo().isHasNext()) {
                                guessPage++;
                            } else {
                                getInfoListener.getDataComplete();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RspSearchSouSuo_Models> call, Throwable throwable) {
                    getInfoListener.getInfoFailed();
                }
            });
        }

    }
}

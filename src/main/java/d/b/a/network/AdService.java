/*
 * Retrofit endpoints: POST a config request to the mediation init path and a bid request to the
 * custom wrapper path, each returning an RxJava Observable.
 */
package d.b.a.network;

import com.jalvator.ads.bid.bean.BidResponse;
import com.jalvator.ads.optBean.net.AdBidReq;
import com.jalvator.ads.optBean.net.AdConfigReq;
import com.jalvator.ads.optBean.net.AdConfigRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdService {

    @POST("/admediation/init")
    Observable<AdConfigRsp> initAdConfig(@Body AdConfigReq adConfigReq);

    @POST("/bid/custom/wrapper?v=1")
    Observable<BidResponse> bid(@Body AdBidReq adBidReq);
}

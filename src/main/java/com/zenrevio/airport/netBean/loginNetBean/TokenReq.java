/*
 * Token request that signs itself: it takes the current time as source, signs that value with
 * MD5Util, and puts both into the inherited params.
 */
package com.zenrevio.airport.netBean.loginNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.security.MD5Util;

public class TokenReq extends RqUrl {

    private String source;
    private String sign;

    public TokenReq(String url) {
        super(url);
        // source is the epoch time in milliseconds, written as a decimal string.
        source = String.valueOf(System.currentTimeMillis());
        // sign is derived only from source, so two requests made in the same millisecond carry
        // identical source and sign values.
        sign = new MD5Util().MD5Encode(source, false);
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("source", source);
        params.put("sign", sign);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}

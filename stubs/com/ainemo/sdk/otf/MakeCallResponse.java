// Stand-in for the Xiaoyu (Nemo) SDK's MakeCallResponse: the outcome of a call.
package com.ainemo.sdk.otf;

public interface MakeCallResponse {
    void onCallSuccess();

    void onCallFail(int error, String msg);
}

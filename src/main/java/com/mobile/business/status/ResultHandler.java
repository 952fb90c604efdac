/*
 * Callback that receives either an error code with its message or a ProductStatus result.
 */
package com.mobile.business.status;

public interface ResultHandler {

    void onError(int errorCode, String errorMessage);

    void onResult(ProductStatus productStatus);
}

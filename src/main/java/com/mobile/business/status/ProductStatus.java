/*
 * Describes a product's active flag, name, code and expiry time, with a refresh call.
 */
package com.mobile.business.status;

public interface ProductStatus {

    boolean isActive();

    String getProductName();

    String getProductCode();

    long getExpiryTime();

    void refresh();
}

package com.zalsavo.modapet.modulehome.http.api;

/**
 * Retrofit service of RepositoryContract.ClientVersionModel, the service-notice model. No model
 * implementation or view sends the notice request, so it declares no call yet.
 */
public interface ClientVersion {
}

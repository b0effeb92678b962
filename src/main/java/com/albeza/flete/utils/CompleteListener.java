package com.albeza.flete.utils;

/**
 * Result callback of an asynchronous job: the data on success, a message on failure.
 */
public interface CompleteListener<T> {

    void onSuccess(T data);

    void onFailure(String errorMessage);
}

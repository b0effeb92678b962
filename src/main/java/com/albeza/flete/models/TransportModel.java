package com.albeza.flete.models;

/**
 * Client-side transport choice kept on a Request; no member is read.
 */
public class TransportModel {
}

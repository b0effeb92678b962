package com.albeza.flete.models;

/**
 * The company a flete works for; callers only check that it is present.
 */
public class FleteCompany {
}

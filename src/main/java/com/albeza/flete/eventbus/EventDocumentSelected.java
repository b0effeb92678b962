/*
 * Wraps one DocumentInfo as an event payload; getDocumentInfo returns the same reference passed
 * in.
 */
package com.albeza.flete.eventbus;

import com.albeza.flete.models.DocumentInfo;

public class EventDocumentSelected {
    DocumentInfo documentInfo;
    public EventDocumentSelected(DocumentInfo documentInfo) {
        this.documentInfo = documentInfo;
    }

    public DocumentInfo getDocumentInfo(){
        return documentInfo;
    }
}

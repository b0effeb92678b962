/*
 * Carries no data, so only its type tells it apart when posted.
 */
package com.albeza.flete.eventbus;

public class EventDocumentChanged {

    public EventDocumentChanged(){

    }
}

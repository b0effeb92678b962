/*
 * A Gson model of a document record whose fields, apart from the id, all have setters and can be
 * changed after parsing. Dates stay as the strings that were received. getUTCDateValidFrom and
 * getUTCDateValidTo turn them into Calendar objects through DateTimeUtils.formatDate, parsing
 * again on every call.
 */
package com.albeza.flete.models;

import com.albeza.flete.utils.datetimeutils.DateTimeUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * A licence document of the flete. The validity dates travel as yyyy-MM-dd strings; fileName and
 * fileNameReverse hold the front and back file (a URL from the server, a local path when picked).
 */
public class DocumentInfo {

    /**
     * Has a getter but no setter, so only parsed JSON sets it; an instance built and filled
     * through the setters keeps it null.
     */
    @SerializedName("id")
    private String documentId;

    @SerializedName("document_number")
    private String documentNumber;

    @SerializedName("document_name")
    private String documentName;

    @SerializedName("document_type")
    private String documentType;

    @SerializedName("date_valid_from")
    private String dateValidFrom;

    @SerializedName("date_valid_to")
    private String dateValidTo;

    @SerializedName("file_name")
    private String fileName;

    @SerializedName("file_name_reverse")
    private String fileNameReverse;

    /**
     * Set apart from fileName, so changing one does not change the other.
     */
    @SerializedName("file_display_name")
    private String fileDisplayName;

    /**
     * Parses the stored date in the zone DateTimeUtils currently uses, so formatting it back in
     * that zone gives the same day.
     */
    private static Calendar toCalendar(String date) {
        // getInstance starts from the current time in the default zone and locale; setTime then
        // replaces the instant, so only that zone and locale carry over.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateTimeUtils.formatDate(date));
        return calendar;
    }

    /**
     * Each call builds a new Calendar, so a caller may change the result without affecting this
     * object or later calls.
     */
    public Calendar getUTCDateValidFrom() {
        return toCalendar(dateValidFrom);
    }

    public Calendar getUTCDateValidTo() {
        return toCalendar(dateValidTo);
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDateValidFrom() {
        return dateValidFrom;
    }

    /**
     * Stored as given; it is not checked against the form that toCalendar parses.
     */
    public void setDateValidFrom(String dateValidFrom) {
        this.dateValidFrom = dateValidFrom;
    }

    public String getDateValidTo() {
        return dateValidTo;
    }

    public void setDateValidTo(String dateValidTo) {
        this.dateValidTo = dateValidTo;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileNameReverse() {
        return fileNameReverse;
    }

    public void setFileNameReverse(String fileNameReverse) {
        this.fileNameReverse = fileNameReverse;
    }

    public String getFileDisplayName() {
        return fileDisplayName;
    }

    public void setFileDisplayName(String fileDisplayName) {
        this.fileDisplayName = fileDisplayName;
    }
}

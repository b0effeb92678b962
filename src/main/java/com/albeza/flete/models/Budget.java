/*
 * Gson model of one budget, holding its amount, id, status and nested Request, plus a helper that
 * shows a profile image with a lettered fallback. fromJson and toString convert the object from
 * and to JSON; status is included even though it has no accessor.
 */
package com.albeza.flete.models;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

public class Budget {

    @SerializedName("budget_amount")
    private String budgetAmount;

    @SerializedName("id")
    private String id;

    @SerializedName("request")
    private Request request;

    @SerializedName("status")
    private String status;

    /**
     * fullName must be non-empty: its first character, upper-cased ("driver" gives "D"), becomes a
     * 100x100 px orange circle used as both the placeholder and the error image. With an empty or
     * null imageUrl nothing is loaded, and the ImageView keeps whatever it already showed.
     */
    public static void loadImage(ImageView imageView, String imageUrl, String fullName) {
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .width(100)  // width in px
                .height(100) // height in px
                .endConfig()
                .buildRound(String.valueOf(fullName.charAt(0)).toUpperCase(),
                        Color.parseColor("#ff6f00"));
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl)
                    .placeholder(drawable)
                    .error(drawable)
                    .into(imageView);
        }
    }

    public static Budget fromJson(String json) {
        return new Gson().fromJson(json, Budget.class);
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(String budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

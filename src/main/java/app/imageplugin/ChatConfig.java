/*
 * Holds the settings one chat session is opened with: the Android Context, user and city names,
 * house, phone and order ids, page and source type, an optional PromoCard, an entry URL and a
 * share title. Each field is public and also has a plain getter and setter, so callers may use
 * either. None of the setters checks or transforms its value.
 */
package app.imageplugin;

import android.content.Context;

/**
 * Chat configuration.
 */

public class ChatConfig
{
    public Context context;
    public String userName;
    public String cityName;
    public String houseId;
    public String userPhone;
    public String orderId;
    /**
     * Starts at 2 unless set; sourceType starts at 0 and every object field at null.
     */
    public int pageType = 2;
    public int sourceType;
    public PromoCard promoCard;
    public String entryUrl;
    public String shareTitle;

    /**
     * Only the context is set here; all other values arrive later through setters or direct field
     * writes.
     */
    public ChatConfig(Context context)
    {
        this.context = context;
    }

    public String getShareTitle()
    {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle)
    {
        this.shareTitle = shareTitle;
    }

    public String getEntryUrl()
    {
        return entryUrl;
    }

    public void setEntryUrl(String entryUrl)
    {
        this.entryUrl = entryUrl;
    }

    public PromoCard getPromoCard()
    {
        return promoCard;
    }

    public void setPromoCard(PromoCard promoCard)
    {
        this.promoCard = promoCard;
    }

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getCityName()
    {
        return cityName;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public String getHouseId()
    {
        return houseId;
    }

    public void setHouseId(String houseId)
    {
        this.houseId = houseId;
    }

    public String getUserPhone()
    {
        return userPhone;
    }

    public void setUserPhone(String userPhone)
    {
        this.userPhone = userPhone;
    }

    public int getPageType()
    {
        return pageType;
    }

    public void setPageType(int pageType)
    {
        this.pageType = pageType;
    }

    public int getSourceType()
    {
        return sourceType;
    }

    public void setSourceType(int sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

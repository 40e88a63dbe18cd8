/*
 * Plain model of a promotion card: title, subtitle, image and link URLs, button text and an
 * enabled flag, each with a getter and setter.
 */
package app.imageplugin;

/**
 * Promotion card model.
 */

public class PromoCard
{
    public String title;

    public String subtitle;

    public String imageUrl;

    public String linkUrl;

    /**
     * False until setEnabled(true) is called.
     */
    public boolean enabled;

    public String buttonText;

    public static final long serialVersionUID = 1L;

    /**
     * Returns the literal 1L rather than reading the constant, so the two must be changed
     * together.
     */
    public static long getSerialVersionUID()
    {
        return 1L;
    }

    public String getButtonText()
    {
        return buttonText;
    }


    public String getImageUrl()
    {
        return imageUrl;
    }


    public String getSubtitle()
    {
        return subtitle;
    }

    public String getLinkUrl()
    {
        return linkUrl;
    }


    public String getTitle()
    {
        return title;
    }

    public boolean isEnabled()
    {
        return enabled;
    }



    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setButtonText(String buttonText)
    {
        this.buttonText = buttonText;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public void setLinkUrl(String linkUrl)
    {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}

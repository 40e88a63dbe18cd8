package com.gardevik.homemodule.view;

import java.util.List;

//card显示的数据实体类
public class CardItem {
    /**
     * Data for one card in TinderStackLayout. index and count are stored as given, and nothing
     * here checks them against each other.
     */
    public int index;
    public int count;
    public HouseInfoView.HouseInfoViewData info;
    //标志是否选择
    public boolean selected;

    public CardItem(int index, int count, HouseInfoView.HouseInfoViewData info) {
        this.index = index;
        this.count = count;
        this.info = info;
    }

    public int getCount() {
        return count;
    }

    public HouseInfoView.HouseInfoViewData getInfo() {
        return info;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The constructor does not set this flag, so every item starts unselected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Display values for one house. Every field is public and starts null, except favorite, which
     * starts false. setTags keeps the given list itself, not a copy.
     */
    public static class HouseInfoViewData {
        public String address;
        public String area;
        public String price;
        public String phone;
        public String avatar;
        public String tag;
        public String layout;
        public String name;
        public boolean favorite;
        public List<String> tags;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getPrice() {
            return price;
        }

        public String getPhone() {
            return phone;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getLayout() {
            return layout;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTag() {
            return tag;
        }

        public String getName() {
            return name;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }
    }
}

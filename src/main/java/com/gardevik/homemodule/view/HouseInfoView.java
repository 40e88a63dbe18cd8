/*
 * Groups the facts of one house in a plain mutable holder; the outer class has no members and only
 * namespaces HouseInfoViewData. Every field starts null or false and stays so until its setter
 * runs, so a reader must allow for any fact left unset.
 */
package com.gardevik.homemodule.view;

import java.util.List;

/**
 * The house facts a share poster shows (HouseDetailActivity.createHouseInfoData fills them from
 * the loaded detail).
 */
public class HouseInfoView {

    public static class HouseInfoViewData {
        private String title;
        private String houseId;
        private String floorArea;
        /**
         * Rent, area and floor are kept as text, so any unit or formatting is whatever the filler
         * put in.
         */
        private String rent;
        private String floor;
        private String houseRoomType;
        private String direction;
        /**
         * The list is stored as given, not copied, so later changes to the caller's list show
         * through here.
         */
        private List<String> images;
        /**
         * False unless setVip(true) is called.
         */
        private boolean vip;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getHouseId() { return houseId; }
        public void setHouseId(String houseId) { this.houseId = houseId; }
        public String getFloorArea() { return floorArea; }
        public void setFloorArea(String floorArea) { this.floorArea = floorArea; }
        public String getRent() { return rent; }
        public void setRent(String rent) { this.rent = rent; }
        public String getFloor() { return floor; }
        public void setFloor(String floor) { this.floor = floor; }
        public String getHouseRoomType() { return houseRoomType; }
        public void setHouseRoomType(String houseRoomType) { this.houseRoomType = houseRoomType; }
        public String getDirection() { return direction; }
        public void setDirection(String direction) { this.direction = direction; }
        public List<String> getImages() { return images; }
        public void setImages(List<String> images) { this.images = images; }
        public boolean isVip() { return vip; }
        public void setVip(boolean vip) { this.vip = vip; }
    }
}

/*
 * Holds shared layout sizes and the init reply. UniversalSDK.init sets a square side, and
 * getTextSize scales a size given in thousandths of that height. For example, with a height of
 * 972, size 40 gives 38.88.
 */
package com.example.universalsdk.Common;

import com.example.universalsdk.Mapper.InitMapper;

public class SDKResources {
    private double universalWidth, universalHeight;
    private InitMapper initMapper;

    public double getUniversalWidth(){return universalWidth;}
    public double getUniversalHeight(){return universalHeight;}
    public void setUniversalSize(double width, double height){
        universalWidth = width;
        universalHeight = height;
    }
    public float getTextSize(int size){return (float) (size * universalHeight / 1000);}
    public InitMapper getInitMapper(){return initMapper;}
    public void setInitMapper(InitMapper initMapper){this.initMapper = initMapper;}
}

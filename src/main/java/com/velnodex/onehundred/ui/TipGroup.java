/*
 * Hint panel for one gate. The frame image sets the group's size, a close image is centred near
 * the bottom, and a label holding the gate's hint text is centred at y 200. The label's font is
 * generated through game.method for exactly the characters of that text. closeImage is public and
 * gets no listener in this class.
 */
package com.velnodex.onehundred.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.velnodex.onehundred.MainGame;
import com.velnodex.onehundred.data.Assets;

public class TipGroup extends Group {
    final MainGame game;
    Image bgImage;
    public Image closeImage;

    Label label;
    int gateId;
    public TipGroup(final MainGame game,int gateId) {
        this.game = game;
        // gateId must be stored before getString() is called below, because the hint is chosen
        // from it.
        this.gateId = gateId;
        bgImage = new Image(Assets.gameframe);
        bgImage.setPosition(0, 0);
        this.addActor(bgImage);

        this.setBounds(0, 0, bgImage.getWidth(), bgImage.getHeight());

        closeImage = new Image(Assets.gameback);
        closeImage.setPosition((this.getWidth() - closeImage.getWidth()) * 0.5f, 30);
        this.addActor(closeImage);


        // White text at size 24; the border colour is yellow, but its width is 0, so no outline is
        // drawn.
        label = game.method.getLabel(getString(), Color.WHITE, 24, Color.YELLOW, 0);
        // The Label constructor sizes the label to its preferred size, so the centring uses the
        // width of the generated text, which for a two-line hint is the widest line.
        label.setPosition((this.getWidth() - label.getWidth()) * 0.5f, 200);
        this.addActor(label);
    }

    /**
     * Maps gate ids 0 to 19 to fixed hint strings, several split into two lines with \n. Any other
     * id, negatives included, leaves the empty string and gives an empty label.
     */
    String getString() {
        String string ="";
        if (gateId == 0) {
            string = "点击右侧的机关";
        } else if (gateId == 1) {
            string = "点击钥匙,然后点击门锁";
        } else if (gateId == 2) {
            string = "点击地上的木板,然后点击蜘蛛网";
        } else if (gateId == 3) {
            string = "滑动左侧地面上的石板,\n然后点击机关";
        } else if (gateId == 4) {
            string = "先点木棍,再点锤头,再点门";
        } else if (gateId == 5) {
            string = "点击火柴,再点亮蜡烛";
        } else if (gateId == 6) {
            string = "点击黄/红/粉袋子3/2/1次";
        } else if (gateId == 7) {
            string = "从左上角开始按时针方向\n分别点击转轮2/1/3/5次";
        } else if (gateId == 8) {
            string = "点击顺序:西瓜/苹果/桔子/樱桃";
        } else if (gateId == 9) {
            string = "钥匙藏在画/坛/地板后面,\n钥匙颜色和锁颜色要对应";
        } else if (gateId == 10) {
            string = "按照地毯上的颜色点击门5个\n图案的颜色";
        } else if (gateId == 11) {
            string = "从左上角开始按时针方向\n点出数字2/1/3/4";
        } else if (gateId == 12) {
            string = "点击顺序:狮子/豹/狐狸/兔";
        } else if (gateId == 13) {
            string = "先点击火柴,再按顺序点蜡烛:\n左上/右下/右上/左下";
        } else if (gateId == 14) {
            string = "点击按钮使3个盘子的N符号\n指向正上方。";
        } else if (gateId == 15) {
            string = "点击顺序:\n木棍/破布/油灯/蜘蛛网";
        } else if (gateId == 16) {
            string = "先向左移走木头,点击木棍\n放置在门中央,再用钩子点击";
        } else if (gateId == 17) {
            string = "将外侧的3个图案点击成红绿蓝色";
        } else if (gateId == 18) {
            string = "按此顺序点击门上方的图案:\n猫头鹰/手臂/蛇/杯子/梭子";
        } else if (gateId == 19) {
            string = "点击左侧石头,用石头砸箱子,\n点击刀,再点击狮子";
        }
        return string;
    }


}

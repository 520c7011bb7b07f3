/*
 * Builds a settings view whose five controls edit the static fields of FortniteBuildConfig
 * directly, with no local copy, so each change takes effect in memory at once. Each label is built
 * from the current field values by the get*Text helpers, and each click handler flips or steps a
 * field and then resets its own label from the same helper. Settings reach the file only through
 * FortniteBuildConfig.save, which is called by the last control's handler and by method_25419, and
 * each of these then passes parent to field_22787.method_1507.
 */
package com.example.fortnite.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

@Environment(EnvType.CLIENT)
public class FortniteBuildConfigScreen extends class_437 {
    private final class_437 parent;
    /**
     * Kept so the grid-mode handler can relabel the size control; it stays null until method_25426
     * assigns it, after the grid control has been made.
     */
    private class_4185 sizeButton;

    public FortniteBuildConfigScreen(class_437 parent) {
        super(class_2561.method_43471("config.fortnite.title"));
        this.parent = parent;
    }

    private class_2561 getPreviewText() {
        return class_2561.method_43471("config.fortnite.preview")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(
                        FortniteBuildConfig.useTranslucentPreview ? "config.fortnite.preview.translucent"
                                : "config.fortnite.preview.outline"));
    }

    private class_2561 getBuildUIText() {
        return class_2561.method_43471("config.fortnite.build_ui")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(
                        FortniteBuildConfig.showBuildUI ? "config.fortnite.on" : "config.fortnite.off"));
    }

    private class_2561 getGridModeText() {
        return class_2561.method_43471("config.fortnite.grid_mode")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(
                        FortniteBuildConfig.useEvenSize ? "config.fortnite.grid_even" : "config.fortnite.grid_odd"));
    }

    /**
     * getBuildSize picks the even or odd size by useEvenSize, so with an odd size of 5 the label
     * ends in "5x5".
     */
    private class_2561 getSizeText() {
        return class_2561.method_43471("config.fortnite.build_size")
                .method_27693(": " + FortniteBuildConfig.getBuildSize() + "x" + FortniteBuildConfig.getBuildSize());
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(
                        getPreviewText(),
                        button -> {
                            FortniteBuildConfig.useTranslucentPreview = !FortniteBuildConfig.useTranslucentPreview;
                            button.method_25355(getPreviewText());
                        }
                )
                .method_46434(field_22789 / 2 - 100, field_22790 / 2 - 50, 200, 20)
                .method_46431());

        method_37063(class_4185.method_46430(
                        getBuildUIText(),
                        button -> {
                            FortniteBuildConfig.showBuildUI = !FortniteBuildConfig.showBuildUI;
                            button.method_25355(getBuildUIText());
                        }
                )
                .method_46434(field_22789 / 2 - 100, field_22790 / 2 - 25, 200, 20)
                .method_46431());

        method_37063(class_4185.method_46430(
                        getGridModeText(),
                        button -> {
                            // Switching mode changes which size getBuildSize returns, so the size
                            // control's label must be rebuilt too, or it would show the other
                            // mode's size.
                            FortniteBuildConfig.useEvenSize = !FortniteBuildConfig.useEvenSize;
                            button.method_25355(getGridModeText());
                            if (sizeButton != null) {
                                sizeButton.method_25355(getSizeText());
                            }
                        }
                )
                .method_46434(field_22789 / 2 - 100, field_22790 / 2, 200, 20)
                .method_46431());

        sizeButton = method_37063(class_4185.method_46430(
                        getSizeText(),
                        button -> {
                            // Sizes step by 2 and wrap to the smallest value, so the even size
                            // cycles 4, 6, 4 and the odd size 3, 5, 7, 3, keeping both in the
                            // ranges that load accepts.
                            if (FortniteBuildConfig.useEvenSize) {
                                FortniteBuildConfig.evenBuildSize += 2;
                                if (FortniteBuildConfig.evenBuildSize > 6) {
                                    FortniteBuildConfig.evenBuildSize = 4;
                                }
                            } else {
                                FortniteBuildConfig.oddBuildSize += 2;
                                if (FortniteBuildConfig.oddBuildSize > 7) {
                                    FortniteBuildConfig.oddBuildSize = 3;
                                }
                            }
                            button.method_25355(getSizeText());
                        }
                )
                .method_46434(field_22789 / 2 - 100, field_22790 / 2 + 25, 200, 20)
                .method_46431());

        method_37063(class_4185.method_46430(
                        class_5244.field_24334,
                        button -> {
                            // Saving before the handoff to parent writes the edits to the file;
                            // method_25419 does the same, so both ways out save.
                            FortniteBuildConfig.save();
                            field_22787.method_1507(parent);
                        }
                )
                .method_46434(field_22789 / 2 - 100, field_22790 - 40, 200, 20)
                .method_46431());
    }

    @Override
    public void method_25419() {
        FortniteBuildConfig.save();
        field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}

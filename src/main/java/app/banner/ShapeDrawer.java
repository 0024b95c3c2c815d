/*
 * Holds four stateless callbacks chosen by variant. One draws a filled triangle on a canvas, two
 * accept a String and ignore it, and one builds a JSON element descriptor with five named
 * sub-elements. Variant is the only field, so that number alone defines what an instance does.
 */
package app.banner;

import app.billing.ConstantAction;
import descriptors.DescriptorBuilder;
import drawing.DrawingScope;
import kotlin.jvm.functions.Function1;
import geometry.Sizes;
import graphics.ColorPalette;
import graphics.DrawPath;
import graphics.Paths;
import graphics.SolidColorBrush;
import home.UnitTaskK;
import home.UnitTaskL;
import home.UnitTaskM;
import p7.Intrinsics;
import json.DeferredDescriptor;
import kotlin.Unit;

public final class ShapeDrawer implements Function1 {
    public final int variant;

    public ShapeDrawer(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                DrawingScope canvas = (DrawingScope) obj;
                Intrinsics.f("$this$Canvas", canvas);
                DrawPath path = Paths.create();
                // The path runs from bottom-left to top-centre to bottom-right, so a 40 by 20
                // canvas gives the points (0, 20), (20, 0) and (40, 20).
                path.moveTo(0.0f, Sizes.height(canvas.size()));
                path.lineTo(Sizes.width(canvas.size()) / 2, 0.0f);
                path.lineTo(Sizes.width(canvas.size()), Sizes.height(canvas.size()));
                DrawingScope.drawPathDefaults(canvas, path, new SolidColorBrush(ColorPalette.FILL), 0.0f, null, 60);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.f("it", (String) obj);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.f("it", (String) obj);
                return Unit.INSTANCE;
            default:
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) obj;
                Intrinsics.f("$this$buildSerialDescriptor", buildSerialDescriptor);
                ConstantAction primitive = new ConstantAction(6);
                // Elements are added in a fixed order, so JsonPrimitive, JsonNull, JsonLiteral,
                // JsonObject and JsonArray take indices 0 to 4; each descriptor is wrapped in a
                // DeferredDescriptor around its own lambda object.
                DescriptorBuilder.element(buildSerialDescriptor, "JsonPrimitive", new DeferredDescriptor(primitive));
                ActionLambda actionLambda = new ActionLambda(3);
                DescriptorBuilder.element(buildSerialDescriptor, "JsonNull", new DeferredDescriptor(actionLambda));
                UnitTaskK literal = new UnitTaskK(3);
                DescriptorBuilder.element(buildSerialDescriptor, "JsonLiteral", new DeferredDescriptor(literal));
                UnitTaskL object = new UnitTaskL(4);
                DescriptorBuilder.element(buildSerialDescriptor, "JsonObject", new DeferredDescriptor(object));
                UnitTaskM array = new UnitTaskM(4);
                DescriptorBuilder.element(buildSerialDescriptor, "JsonArray", new DeferredDescriptor(array));
                return Unit.INSTANCE;
        }
    }
}

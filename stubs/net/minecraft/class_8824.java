// Stand-in for Minecraft's TextCodecs (class_8824): text over the network as its shown string and style.
package net.minecraft;

public final class class_8824 {
    public static final class_9139<class_9129, class_2561> field_48540 = class_9139.of((buf, text) -> {
        // Sends the resolved string and three style fields, so translatable text arrives as
        // literal text; Minecraft sends the whole component.
        class_9135.field_48554.encode(buf, text.getString());
        class_2583 s = text.method_10866();
        buf.writeInt(s.color == null ? -1 : s.color);
        buf.writeByte(s.bold == null ? 2 : s.bold ? 1 : 0).writeByte(s.italic == null ? 2 : s.italic ? 1 : 0);
    }, buf -> {
        class_5250 text = class_2561.method_43470(class_9135.field_48554.decode(buf));
        int color = buf.readInt();
        byte bold = buf.readByte(), italic = buf.readByte();
        return text.method_10862(new class_2583(color == -1 ? null : color, bold == 2 ? null : bold == 1, italic == 2 ? null : italic == 1));
    });
}

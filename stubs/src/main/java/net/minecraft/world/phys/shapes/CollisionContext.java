// Stand-in for Minecraft's CollisionContext (host program, not rebuilt): who asks for a shape (nobody in particular here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() {
        return new CollisionContext() {
        };
    }
}

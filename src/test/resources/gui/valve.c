/* A valve driven step by step: move() runs every cycle, limit() is its leaf.
   Inputs: go (1 moves the valve), step (how far). The valve stays within -20..20. */
int pos;
int moves;
int go;
int step;

void limit() {
    if (pos > 20) {
        pos = 20;
    }
    if (pos < -20) {
        pos = -20;
    }
}

void move() {
    if (go == 1) {
        pos = pos + step;
        moves = moves + 1;
        limit();
    }
}
